package com.drarevio.ui.dialogs;

public interface FrameGenerico {
   
   /**
    * Update callbacks that dialogs call with an int label, most also with a value and a
    * confidence. The hypothesis options dialogs call actualizar, actualizar3 and actualizar4 with
    * the null hypothesis, the alternative hypothesis code (0 not equal, 1 less, 2 greater) and
    * alpha in percent.
    */
   void actualizar(double nullHip, int altHip, double alpha);
   void actualizar1(double portionCV, int label, double confidence);
   void actualizar2(double spaceHolder, int label, double confidence);
   void actualizar(double spaceHolder, int label, double confidence, boolean cheques);
   void actualizar3(double nullHip, int altHip);
   void actualizar4(int altHip);
}
