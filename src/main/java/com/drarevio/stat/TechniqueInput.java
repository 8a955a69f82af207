/*
 * Carries what a technique needs in order to run: named option values, the variable sets holding
 * the data, and the technique's name, type, class name and path. Callers fill it through the
 * setters, and the technique reads it back through the getters.
 */
package com.drarevio.stat;

import java.util.Hashtable;

/**
 * TechniqueInput is the Object thaat has the Inputs necesary for a Techniques
 * this object is used to communicate the user options and the information
 * necesary to make a certain Stadistics
 */
public class TechniqueInput {

  /**
   * Hashtable takes no null keys or values, so setOption with either throws NullPointerException;
   * getOptionValue returns null for a name that was never set.
   */
  private Hashtable htOptions = new Hashtable();
  private VariableSets vsVariables = null;

  private String strTechniqueName = "";
  private String strTechniqueType = "text-output";
  private String strTechniqueClassName = "";
  private String strTechniquePath = "";

  public void setVariables( VariableSets vsVars ) {
    this.vsVariables = vsVars;
  }

  public void setOption( String strOptionName, Object objOptionValue ) {
    htOptions.put( strOptionName, objOptionValue );
  }

  /**
   * Replaces the whole table instead of merging, so options set earlier are dropped; the caller's
   * table is held by reference, so later changes to it show here.
   */
  public void setOptions( Hashtable i_htOptions ) {
    htOptions = i_htOptions;
  }

  public void setTechniqueName( String in_strName ) {
    strTechniqueName = in_strName;
  }

  public void setTechniqueType( String in_strType ) {
    strTechniqueType = in_strType;
  }

  public void setTechniquePath( String in_strTechniquePath ) { strTechniquePath = in_strTechniquePath; }

  public VariableSets getVariables( ) {
    return vsVariables;
  }

  public Object getOptionValue( String strOptionName ) {
    return htOptions.get( strOptionName );
  }

  public String getTechniqueName( ) {
    return strTechniqueName;
  }

  public String getTechniqueType( ) {
    return strTechniqueType;
  }

  public void setTechniqueClassName( String strClass ) {
    strTechniqueClassName = strClass;
  }

  public String getTechniqueClassName( ) {
    return strTechniqueClassName;
  }

  public String getTechniquePath() { return strTechniquePath; }
}
