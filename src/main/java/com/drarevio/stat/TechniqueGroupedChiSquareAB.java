/*
 * Declares TechniqueGroupedChiSquareAB as an empty class with no fields or methods.
 */
package com.drarevio.stat;

public class TechniqueGroupedChiSquareAB {

}
