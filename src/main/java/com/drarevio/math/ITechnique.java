/*
 * Declares one contract that takes a raw Hashtable and returns another Hashtable.
 */
package com.drarevio.math;

import java.util.Hashtable;

public interface ITechnique {

  public Hashtable solve(Hashtable ext);
}
