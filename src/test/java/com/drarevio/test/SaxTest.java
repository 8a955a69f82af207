/*
 * Holds an empty main, so running the class does nothing.
 */
package com.drarevio.test;

class SaxTest {

  public static void main(String[] args) {
  }
}
