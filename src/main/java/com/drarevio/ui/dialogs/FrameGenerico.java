package com.drarevio.ui.dialogs;

public interface FrameGenerico {
   
   /**
    * Update callbacks that dialogs call with an int label, most also with a value and a
    * confidence.
    */
   void actualizar(double infRelAmp, int label, double confidence);
   void actualizar1(double portionCV, int label, double confidence);
   void actualizar2(double spaceHolder, int label, double confidence);
   void actualizar(double spaceHolder, int label, double confidence, boolean cheques);
   void actualizar3(double infRelAmp, int label);
   void actualizar4(int label);
}
