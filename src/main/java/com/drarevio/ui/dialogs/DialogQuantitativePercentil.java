/*
 * Shows eight editable percentile values, loads them from a technique output panel's option table
 * and writes them back when the user accepts. The caller constructs the dialog and then calls
 * setTechniqueOutputJPanel, which copies any stored values into fields and calls initParameters to
 * fill the text boxes with stored values, defaults or blanks. Accept parses each box, keeps values
 * in the inclusive range 0 to 100, stores -1 for anything else, hands the new table to the panel
 * and disposes the dialog. Cancel disposes without touching the panel.
 */
package com.drarevio.ui.dialogs;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.drarevio.stat.CommonUtilities;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.TechniqueOutputJPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;


 public class DialogQuantitativePercentil extends JDialog  implements IOptionsDialog
 {

   /**
    * Inclusive bounds for an accepted percentile, so both 0 and 100 pass the check in
    * btnAccept_actionPerformed.
    */
   private final int LOWERVALUEPERCENTIL = 0;
   private final int UPPERVALUEPERCENTIL = 100;

  /**
   * Values loaded from the panel's option table; null means the key was absent, and initParameters
   * then shows a fixed default for that field.
   */
  Double DblPercentilOne= null;
  Double DblPercentilTwo= null;
  Double DblPercentilThree= null;
  Double DblPercentilFour= null;
  Double DblPercentilFive= null;
  Double DblPercentilSix= null;
  Double DblPercentilSeven= null;
  Double DblPercentilEight= null;

  /**
   * Panel whose options are read on setup and replaced on Accept; it must be set before Accept is
   * pressed, since btnAccept_actionPerformed writes to it.
   */
  TechniqueOutputJPanel tojpOutputPanel=null;


  XYLayout xYLayout1 = new XYLayout();
  JTextField txtPercentil1 = new JTextField();
  JTextField txtPercentil3 = new JTextField();
  JTextField txtPercentil4 = new JTextField();
  JTextField txtPercentil2 = new JTextField();
  JLabel lblPercentil = new JLabel();
  TitledBorder titledBorder1;
  JTextField txtPercentil6 = new JTextField();
  JTextField txtPercentil7 = new JTextField();
  JTextField txtPercentil8 = new JTextField();
  JTextField txtPercentil5 = new JTextField();
  JButton btnAccept = new JButton();
  JButton btnCancel = new JButton();


  /**
   * Any exception from jbInit is only printed, so the constructor still returns a dialog, possibly
   * partly built.
   */
  public DialogQuantitativePercentil(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
        try
        {
            jbInit();
            pack();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
  }


  /**
   * Uses no owner frame; jbInit makes the dialog modal anyway.
   */
  public DialogQuantitativePercentil()
  {
    this(null, "", false);
  }


  /**
   * The texts set here are placeholders that initParameters overwrites; components use absolute XY
   * positions in a 272 by 207 area, with fields 1 to 4 in the left column and 5 to 8 in the right.
   */
  void jbInit() throws Exception
  {
    titledBorder1 = new TitledBorder("");
    txtPercentil1.setText("txtPercentil1");
    this.getContentPane().setLayout(xYLayout1);
    // Forces modality, overriding whatever modal argument the constructor received.
    this.setModal(true);
    this.setResizable(false);
    txtPercentil3.setText("txtPercentil3");
    txtPercentil4.setText("txtPercentil4");
    txtPercentil2.setText("txtPercentil2");
    lblPercentil.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    lblPercentil.setForeground(new Color(130, 120, 160));
    lblPercentil.setText("lblPercentil");
    txtPercentil6.setText("txtPercentil6");
    txtPercentil7.setText("txtPercentil7");
    txtPercentil8.setText("txtPercentil8");
    txtPercentil5.setText("txtPercentil5");
    btnAccept.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    btnAccept.setBorder(BorderFactory.createEtchedBorder());
    btnAccept.setSelected(true);
    btnAccept.setText("btnAccept");
    btnAccept.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnAccept_actionPerformed(e);
      }
    });
    btnCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnCancel_actionPerformed(e);
      }
    });
    btnCancel.setText("btnCancel");
    btnCancel.setSelected(true);
    btnCancel.setBorder(BorderFactory.createEtchedBorder());
    btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    xYLayout1.setWidth(272);
    xYLayout1.setHeight(207);
    this.getContentPane().add(txtPercentil1, new XYConstraints(29, 40, 94, 23));
    this.getContentPane().add(txtPercentil2, new XYConstraints(29, 67, 94, 23));
    this.getContentPane().add(txtPercentil3, new XYConstraints(29, 95, 94, 23));
    this.getContentPane().add(txtPercentil4, new XYConstraints(29, 122, 94, 23));
    this.getContentPane().add(lblPercentil, new XYConstraints(30, 10, 99, 23));
    this.getContentPane().add(txtPercentil5, new XYConstraints(144, 40, 94, 23));
    this.getContentPane().add(txtPercentil6, new XYConstraints(144, 67, 94, 23));
    this.getContentPane().add(txtPercentil7, new XYConstraints(144, 95, 94, 23));
    this.getContentPane().add(txtPercentil8, new XYConstraints(144, 122, 94, 23));
    this.getContentPane().add(btnCancel, new XYConstraints(136, 154, 95, 25));
    this.getContentPane().add(btnAccept, new XYConstraints(37, 154, 95, 25));
  }


  /**
   * Each key found in the option table overwrites its field; a missing key leaves the field as it
   * was, null on a fresh dialog. The casts require values under these keys to be Double, otherwise
   * a ClassCastException is thrown before initParameters runs.
   */
  public void setTechniqueOutputJPanel(TechniqueOutputJPanel i_tojpOutputPanel)
  {
    tojpOutputPanel = i_tojpOutputPanel;

    Hashtable htTechniqueOptions = tojpOutputPanel.getTechniqueOptions();

    if(htTechniqueOptions.containsKey("Percentil Uno"))
    {
      DblPercentilOne = (Double)htTechniqueOptions.get("Percentil Uno");
    }


    if(htTechniqueOptions.containsKey("Percentil Dos"))
    {
      DblPercentilTwo = (Double)htTechniqueOptions.get("Percentil Dos");
    }


    if(htTechniqueOptions.containsKey("Percentil Tres"))
    {
      DblPercentilThree = (Double)htTechniqueOptions.get("Percentil Tres");
    }


    if(htTechniqueOptions.containsKey("Percentil Cuatro"))
    {
      DblPercentilFour = (Double)htTechniqueOptions.get("Percentil Cuatro");
    }


    if(htTechniqueOptions.containsKey("Percentil Cinco"))
    {
      DblPercentilFive = (Double)htTechniqueOptions.get("Percentil Cinco");
    }


    if(htTechniqueOptions.containsKey("Percentil Seis"))
    {
      DblPercentilSix = (Double)htTechniqueOptions.get("Percentil Seis");
    }


    if(htTechniqueOptions.containsKey("Percentil Siete"))
    {
      DblPercentilSeven = (Double)htTechniqueOptions.get("Percentil Siete");
    }


    if(htTechniqueOptions.containsKey("Percentil Ocho"))
    {
      DblPercentilEight = (Double)htTechniqueOptions.get("Percentil Ocho");
    }


    initParameters();
  }


  /**
   * Each text box follows one rule: a null value gets its default (1, 5, 10, 25 on the left; 75,
   * 90, 95, 99 on the right), a negative value gets an empty box, and anything else is shown with
   * Double.toString. Labels come from the language manager, so this must run after jbInit.
   */
  private void initParameters()
  {
    LanguageSpecificManager lmElement = new LanguageSpecificManager();

    setTitle(lmElement.getLiteral("dialogtitleoptions"));
    btnAccept.setText(lmElement.getLiteral("accept"));
    btnCancel.setText(lmElement.getLiteral("cancel"));
    lblPercentil.setText(lmElement.getLiteral("dialogpercentil"));

    if(DblPercentilOne != null)
    {
      // A stored -1.0, which Accept writes for invalid input, fails this test, so the user sees a
      // blank field rather than -1.0.
      if(DblPercentilOne >= LOWERVALUEPERCENTIL)
      {
        txtPercentil1.setText(DblPercentilOne.toString());
      }
      else
      {
        txtPercentil1.setText("");
      }
    }
    else
    {
      txtPercentil1.setText("1.0");
    }

    if(DblPercentilTwo != null)
    {
      if(DblPercentilTwo >= LOWERVALUEPERCENTIL)
      {
        txtPercentil2.setText(DblPercentilTwo.toString());
      }
      else
      {
        txtPercentil2.setText("");
      }
    }
    else
    {
      txtPercentil2.setText("5.0");
    }

    if(DblPercentilThree != null)
    {
      if(DblPercentilThree >= LOWERVALUEPERCENTIL)
      {
        txtPercentil3.setText(DblPercentilThree.toString());
      }
      else
      {
        txtPercentil3.setText("");
      }
    }
    else
    {
      txtPercentil3.setText("10.0");
    }

    if(DblPercentilFour != null)
    {
      if(DblPercentilFour >= LOWERVALUEPERCENTIL)
      {
        txtPercentil4.setText(DblPercentilFour.toString());
      }
      else
      {
        txtPercentil4.setText("");
      }
    }
    else
    {
      txtPercentil4.setText("25.0");
    }

    if(DblPercentilFive != null)
    {
      if(DblPercentilFive >= LOWERVALUEPERCENTIL)
      {
        txtPercentil5.setText(DblPercentilFive.toString());
      }
      else
      {
        txtPercentil5.setText("");
      }
    }
    else
    {
      txtPercentil5.setText("75.0");
    }

    if(DblPercentilSix != null)
    {
      if(DblPercentilSix >= LOWERVALUEPERCENTIL)
      {
        txtPercentil6.setText(DblPercentilSix.toString());
      }
      else
      {
        txtPercentil6.setText("");
      }
    }
    else
    {
      txtPercentil6.setText("90.0");
    }

    if(DblPercentilSeven != null)
    {
      if(DblPercentilSeven >= LOWERVALUEPERCENTIL)
      {
        txtPercentil7.setText(DblPercentilSeven.toString());
      }
      else
      {
        txtPercentil7.setText("");
      }
    }
    else
    {
      txtPercentil7.setText("95.0");
    }

    if(DblPercentilEight != null)
    {

      if(DblPercentilEight >= LOWERVALUEPERCENTIL)
      {
        txtPercentil8.setText(DblPercentilEight.toString());
      }
      else
      {
        txtPercentil8.setText("");
      }
    }
    else
    {
      txtPercentil8.setText("99.0");
    }
  }


  /**
   * Both buttons end here; closing without Accept leaves the panel's options unchanged.
   */
  void cancel()
  {
    dispose();
  }


  /**
   * Builds a new option table holding only the eight percentile keys, so nothing else from the
   * panel's earlier table is carried into it. Each box is converted with dataToDouble and checked
   * the same way; for example "37.5" is stored as 37.5, while "150" or a value the converter
   * returns as null is stored as -1.
   */
  void btnAccept_actionPerformed(ActionEvent e)
  {
    Double objElement = null;
    Hashtable htOptions = new Hashtable();

    CommonUtilities cuElement = new CommonUtilities();

    objElement = cuElement.dataToDouble(txtPercentil1.getText());

    // A value is kept only if the conversion gave a number within 0 to 100 inclusive.
    if (objElement != null && objElement >= LOWERVALUEPERCENTIL  && objElement <= UPPERVALUEPERCENTIL)
    {
      htOptions.put("Percentil Uno", objElement);
    }
    else
    {
      // -1 marks an invalid or unusable entry; on the next opening initParameters turns it into an
      // empty box.
      htOptions.put("Percentil Uno", new Double(-1));
    }

    objElement = cuElement.dataToDouble(txtPercentil2.getText());

    if (objElement != null && objElement >= LOWERVALUEPERCENTIL  && objElement <= UPPERVALUEPERCENTIL)
    {
      htOptions.put("Percentil Dos", objElement);
    }
    else
    {
      htOptions.put("Percentil Dos", new Double(-1));
    }

    objElement = cuElement.dataToDouble(txtPercentil3.getText());

    if (objElement != null && objElement >= LOWERVALUEPERCENTIL  && objElement <= UPPERVALUEPERCENTIL)
    {
      htOptions.put("Percentil Tres", objElement);
    }
    else
    {
      htOptions.put("Percentil Tres", new Double(-1));
    }

    objElement = cuElement.dataToDouble(txtPercentil4.getText());

    if (objElement != null && objElement >= LOWERVALUEPERCENTIL  && objElement <= UPPERVALUEPERCENTIL)
    {
      htOptions.put("Percentil Cuatro", objElement);
    }
    else
    {
      htOptions.put("Percentil Cuatro", new Double(-1));
    }

    objElement = cuElement.dataToDouble(txtPercentil5.getText());

    if (objElement != null && objElement >= LOWERVALUEPERCENTIL  && objElement <= UPPERVALUEPERCENTIL)
    {
      htOptions.put("Percentil Cinco", objElement);
    }
    else
    {
      htOptions.put("Percentil Cinco", new Double(-1));
    }

    objElement = cuElement.dataToDouble(txtPercentil6.getText());

    if (objElement != null && objElement >= LOWERVALUEPERCENTIL  && objElement <= UPPERVALUEPERCENTIL)
    {
      htOptions.put("Percentil Seis", objElement);
    }
    else
    {
      htOptions.put("Percentil Seis", new Double(-1));
    }

    objElement = cuElement.dataToDouble(txtPercentil7.getText());

    if (objElement != null && objElement >= LOWERVALUEPERCENTIL  && objElement <= UPPERVALUEPERCENTIL)
    {
      htOptions.put("Percentil Siete", objElement);
    }
    else
    {
      htOptions.put("Percentil Siete", new Double(-1));
    }

    objElement = cuElement.dataToDouble(txtPercentil8.getText());

    if (objElement != null && objElement >= LOWERVALUEPERCENTIL  && objElement <= UPPERVALUEPERCENTIL)
    {
      htOptions.put("Percentil Ocho", objElement);
    }
    else
    {
      htOptions.put("Percentil Ocho", new Double(-1));
    }

    // Replaces the panel's options with the new table, then closes the dialog.
    tojpOutputPanel.setTechniqueOptions(htOptions);
    cancel();
  }


  void btnCancel_actionPerformed(ActionEvent e)
  {
    cancel();
  }


}
