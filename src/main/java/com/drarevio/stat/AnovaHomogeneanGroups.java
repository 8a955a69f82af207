package com.drarevio.stat;

import java.util.Vector;

/**
 * Builds the column of 'X' marks that shows which ordered means form homogeneous groups.
 */
public class AnovaHomogeneanGroups {

  /************************************************************************************************/
  /** Diference between medium araymetic of a categorie of the factor and other */
  private double cltDifferenceOfElement(Vector vtrOrderedMean, int i, int j) {
    return ((Double) vtrOrderedMean.elementAt(i)).doubleValue()
        - ((Double) vtrOrderedMean.elementAt(j)).doubleValue();
  } // cltDifferenceOfElement

  /************************************************************************************************/
  /***********************************************************************************************
   * True when the difference between means i and q exceeds its interval limit.
   **********************************************************************************************/
  private boolean Dif(int i, int q, int intStartPosition, Vector vtrOrderedMean,
      Vector vtrDifferenceMean, Vector vtrICLimits) {

    double dblDifferences = 0;
    double dblLimits = 0;
    dblDifferences = cltDifferenceOfElement(vtrOrderedMean, i, q);
    int auxi = intStartPosition;
    boolean exit = false;

    // go to next difference element
    while (auxi < vtrDifferenceMean.size() && !exit) {
      // round to 4 decimals
      double dblvtrElement = Math.round(((Double) vtrDifferenceMean.elementAt(auxi)).doubleValue() * 10000) / 10000.0;
      double dbldblElement = Math.round(dblDifferences * 10000) / 10000.0;

      // compare absolute value
      dblvtrElement = Math.abs(dblvtrElement);
      dbldblElement = Math.abs(dbldblElement);

      // compare elements
      exit = (dblvtrElement == dbldblElement);

      // if no compare then go to next element
      if (!exit) {
        auxi++;
      }
    } // while

    if (!exit) {
      // not found value
      return (false);
    } else {
      // vtrDifferenceMean and vtrICLimits are parallel: the index of the matching difference
      // selects its limit.
      dblLimits = ((Double) vtrICLimits.elementAt(auxi)).doubleValue();

      // Strict comparison, so a difference equal to its limit counts as not significant. A
      // difference not found also returns false.
      if (Math.abs(dblLimits) < Math.abs(dblDifferences)) {
        // difference exceeds the limit
        return (true);
      } else {
        // limit ok
        return (false);
      }
    } // if
  } // Dif

  /**
   * compute values to the separators
   * 
   * @param intMin first position
   * @param intMax last position (exclusive)
   * @param intStartPosition first position to search in the differences
   * @param vtrOrderedMean ordered means
   * @param vtrDifferenceMean differences between means
   * @param vtrICLimits interval limits of the differences
   * 
   * @return Vector with result
   */
  public Vector cltHomogeneos(int intMin, int intMax, int intStartPosition, Vector vtrOrderedMean,
      Vector vtrDifferenceMean, Vector vtrICLimits) {

    int Q = 0;
    int Q2 = 0;

    Vector vtrResult = new Vector();
    vtrResult.addElement(new String("X"));

    for (int i = intMin; i < intMax; i++) {
      // Q moves down from the last position while the difference is significant. At Q = i the
      // difference is 0 and Dif is false, so the loop always stops with Q ≥ i.
      for (Q = intMax - 1; Dif(i, Q, intStartPosition, vtrOrderedMean, vtrDifferenceMean, vtrICLimits); Q--) {
        // move down until the difference is not significant
      }

      // new group
      if (Q != Q2) {
        // inter separator position
        for (int j = intMin; j < i; j++) {
          if (vtrResult.size() > j) {
            String contenido = (String) vtrResult.elementAt(j);
            contenido = String.valueOf(String.valueOf(contenido)).concat(" ");
            vtrResult.setElementAt(new String(contenido), j);
          }
        }

        // separator position
        for (int j = i; j <= Q; j++) {
          if (vtrResult.size() > j) {
            // Position 0 already holds the "X" seeded at the start, so it is not marked twice.
            if (j > 0) {
              String contenido = (String) vtrResult.elementAt(j);
              contenido = String.valueOf(String.valueOf(contenido)).concat("X");
              vtrResult.setElementAt(new String(contenido), j);
            }
          } else {
            vtrResult.addElement(new String("X"));
          }
        }

        // inter separator position
        for (int j = Q + 1; j < intMax; j++) {
          if (vtrResult.size() > j) {
            String contenido = (String) vtrResult.elementAt(j);
            contenido = String.valueOf(String.valueOf(contenido)).concat(" ");
            vtrResult.setElementAt(new String(contenido), j);
          } else {
            vtrResult.addElement(new String(" "));
          }
        }
      } else {
        // Q == Q2
        // none separator

        // separator position
        for (int j = intMin; j < intMax; j++) {
          if (vtrResult.size() <= j) {
            vtrResult.addElement(new String(" "));
          }
        }
      }

      // update position
      Q2 = Q;

      // stop when the group reaches the last position
      if (Q == intMax - 1) {
        i = intMax;
      }
    } // for

    return (vtrResult);
  } // cltHomogeneos

  /**
   * Order 3 vectors
   * 
   * @param vtr1 first vector
   * @param vtr2 second vector
   * @param vtr3 last vector
   * 
   * @return Vector
   */
  public Vector orderThreeVectors(Vector vtr1, Vector vtr2, Vector vtr3) {
    // Insertion sort on vtr1, with vtr2 and vtr3 moved in step. The result holds the three sorted
    // vectors at indices 0, 1 and 2. vtr2 and vtr3 must have at least vtr1's size. A null vtr1
    // gives three empty vectors.
    Vector vtrResult = new Vector();
    vtrResult.insertElementAt(new Vector(), 0);
    vtrResult.insertElementAt(new Vector(), 1);
    vtrResult.insertElementAt(new Vector(), 2);

    int intNumElements = 0;
    Object objElement;
    Object objElementVector2;
    Object objElementVector3;
    boolean exit = false;

    // invalid vectors
    if (vtr1 == null) {
      return (vtrResult);
    } // if

    // obtain the number of elements
    intNumElements = vtr1.size();

    // copy the elements
    for (int j = 0; j < intNumElements; j++) {
      // object to compare is last element
      objElement = vtr1.elementAt(j);
      objElementVector2 = vtr2.elementAt(j);
      objElementVector3 = vtr3.elementAt(j);

      // =====================
      /** Insert element in vector in order */
      // comparative initialized, in false
      exit = false;

      // search position of object to insert ordenadamente
      int i = 0;
      while (!exit) {
        if (((Vector) vtrResult.elementAt(0)).size() == i) {
          ((Vector) vtrResult.elementAt(0)).addElement(objElement);
          ((Vector) vtrResult.elementAt(1)).addElement(objElementVector2);
          ((Vector) vtrResult.elementAt(2)).addElement(objElementVector3);
          exit = true;
        } else {
          // create object common utilities
          CommonUtilities util = new CommonUtilities();

          // object to compare in the sorted vector
          Object objElement2 = ((Vector) vtrResult.elementAt(0)).elementAt(i);

          // compare elements
          if (util.isMinor(objElement, objElement2)) {
            // found position

            // insert element in the new position in the three vectors
            ((Vector) vtrResult.elementAt(0)).insertElementAt(objElement, i);
            ((Vector) vtrResult.elementAt(1)).insertElementAt(objElementVector2, i);
            ((Vector) vtrResult.elementAt(2)).insertElementAt(objElementVector3, i);

            // finish control
            exit = true;
          }
        }

        // Incrementar contador
        i++;
      } // while
      // =====================
    } // for

    return (vtrResult);
  } // orderThreeVectors
}
