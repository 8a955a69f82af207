/*
 * Runs a post-hoc multiple comparison after a one-way ANOVA built from summary data. For each
 * group index i, table positions 0 to 3 hold its name, size, mean and standard deviation. solve
 * first has getParameters validate these into the groups list and read the test type and
 * confidence level. An Anova is then built from the groups, and getFValue gets a critical value
 * and sets intK. Pairwise differences and limits come next, and the groups are sorted by mean with
 * orderThreeVectors. cltHomogeneos, which calls Dif, marks the homogeneous subsets, and setOutput
 * writes two text tables. Every step passes its results to the next through instance fields, so
 * the steps must run in this order.
 */
package com.drarevio.stat;

import com.drarevio.Misc;
import com.drarevio.render.TextTableConversion;
import com.drarevio.ui.LanguageSpecificManager;
import com.drarevio.ui.VariableTableData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Each instance keeps the data and results of its last run in fields; nothing is passed between
 * the private steps except through them.
 */
public class TechniqueGroupedAnovaOneFactorMultipleComparison implements ITechnique{


  

  /**
   * Codes matched against the integer "Type Option" input; each of getFValue, Dif, solve and
   * setOutput switches on them, so a value outside 0 to 3 gives no limits and no pair rows.
   */
  private final int LSD=0;
  private final int HSDTurkey=1;
  private final int Scheffe=2;
  private final int Bonferroni=3;

  private String strTechniqueName = null;
  private String strTechniqueClassName = null;
  private String strNameAnswerVariable = "";
  private Vector vtrAnswerVariable=null;
  private String strNameExplicativeVariable = "";
  private Vector vtrExplicativeVariable=null;
  private int intNumberOfCases = 0;
  /**
   * Stays LSD when the input carries no Integer "Type Option".
   */
  private int intTypeOption = LSD;
  /**
   * Held as a percentage and divided by 100 before it reaches the distribution functions.
   */
  private double dblConfidenceInterval=95.0; //95 by default
  /**
   * Group count, assigned inside getFValue from the Anova; solve sizes its matrices with it, so
   * getFValue has to run first.
   */
  private int intK = 0;
  private Vector vtrMean=null;
  private Vector vtrAuxAnswerInExplicative=null;
  /**
   * Sorted means. vtrOrderedExplicativeVarLikeOrderedMean and vtrOrderedSizes are permuted in step
   * with it, so index k of all three refers to the same group.
   */
  private Vector vtrOrderedMean = null;
  private Vector vtrOrderedExplicativeVarLikeOrderedMean=null;
  private Vector vtrOrderedSizes=null;
  /**
   * One marker string per sorted group; character c is "X" when that group belongs to homogeneous
   * column c.
   */
  private Vector vtrHomogeneos=null;
  private double dblMSE=0.0;
  /**
   * Signed mean differences indexed by the unsorted Anova order; only cells with i < j are filled.
   */
  private double vtrDifferences[][]=null;
  private double vtrLimits[][]=null;
  /**
   * A prefix for each i < j cell: "*" when the difference reaches the limit, " " otherwise.
   */
  private String vtrDifferences_Significatives[][]=null;
  /**
   * Critical value stored by solve and read by Dif; getFValue itself returns a local value with
   * the same name.
   */
  private double dblFValue = 0.0;
  private Anova aElement = null;
  private VariableTableData vtdData = null;
  /**
   * Hashtables with keys "name", "size", "average" and "typdev", one per group, in table order;
   * this is the input to the Anova.
   */
  Vector groups = new Vector();
  private Vector vtrDifferenceElementsExplicativeVariable=null;
  
  /**
   * Created once per instance, so errors and results from every solve call go into this same
   * object.
   */
  private TechniqueOutput toOutput = null;
  


  // Constructor
  public TechniqueGroupedAnovaOneFactorMultipleComparison() {
      // The output object must exist before getParameters runs, because validation errors are
      // reported through it.
      toOutput = new TechniqueOutput();
  }

  /**
   * Validates every group and the two options; returns false after recording the first error, and
   * it stops at the first bad group.
   */
  private boolean getParameters(TechniqueInput input) {
    Object objElement = null;
    VariableInfo viData = null;
    LanguageSpecificManager lsmObject = new LanguageSpecificManager();

    try {
      strTechniqueClassName = input.getTechniqueClassName();
      strTechniqueName = input.getTechniqueName();

	// DataView data table
	vtdData = (VariableTableData)input.getVariables().getValue("TABLEDATA");
	// The group count is taken from NUMCOLS, and each group i is read with getElem(i, 0..3).
	int numGroups = vtdData.tableValues.NUMCOLS;

	// Cleared so a repeated call does not append groups to those of an earlier run.
	groups.removeAllElements();
	for (int i=0; i<numGroups; i++) {
	    // Columns contains groups
	  Hashtable htGroupProperties = new Hashtable();
	  // This parses the size before Misc.isNumber checks it, so a text such as "3.5" throws here
	  // and lands in the catch with the generic message.
	  intNumberOfCases+=Integer.parseInt(vtdData.tableValues.getElem(i,1));//The same as aElement.getNumberOfCases
	  htGroupProperties.put("name", vtdData.tableValues.getElem(i,0));
	  String strSize = vtdData.tableValues.getElem(i,1);
	  // A size must be numeric, a whole number and at least 1; for example "0" fails the last test
	  // with the "cannot be less than or equal to zero" message.
	  if (Misc.isNumber(strSize)) {
	    double dblSize = new Double(strSize).doubleValue();
	    int nSize = new Integer(strSize).intValue();
	    // Compares the double and int readings of the same text; any fractional part would make
	    // them differ.
	    if( (dblSize - nSize) == 0 ) {
	      if( nSize >= 1 ) {
		htGroupProperties.put("size", new Integer(nSize));
	      }
	      else {
		// Error
		toOutput.errorOcurred("El tamaño de grupo no puede ser menor o igual que cero");
		return false;
	      }
	    }
	    else {
	      // Error
	      toOutput.errorOcurred("El tamaño de grupo no es valido");
	      return false;
	    }
	  }
	  else {
	    // Error
	    toOutput.errorOcurred("El tamaño de grupo no es valido");
	    return false;
	  }
	  // The mean only has to be numeric; negative and zero values are accepted.
	  String strAverage = vtdData.tableValues.getElem(i,2);
	  if (Misc.isNumber(strAverage)) {
	    htGroupProperties.put("average", new Double(strAverage));
	  }
	  else {
	    // Error
	    toOutput.errorOcurred("La media del grupo no es valida");
	    return false;
	  }
	  // The standard deviation must be strictly positive, so a group with all values equal
	  // (deviation 0) is rejected.
	  String strTypDev = vtdData.tableValues.getElem(i,3);
	  if (Misc.isNumber(strTypDev)) {
	    double dblTypDev = new Double(strTypDev).doubleValue();
	    if( dblTypDev > 0 ) {
	      htGroupProperties.put("typdev", new Double(dblTypDev));
	    }
	    else {
	      // Error
	      toOutput.errorOcurred("La desviación típica del grupo debe ser mayor que cero");
	      return false;
	    }
	  }
	  else {
	    // Error
	    toOutput.errorOcurred("La desviación típica del grupo no es valida");
	    return false;
	  }
	  // Group OK
	  groups.addElement(htGroupProperties);
	}

	//Now read the typeoption to do the best test! and take the confidence interval into account
	if (input.getOptionValue("Type Option")instanceof Integer)
	    intTypeOption = ((Integer)input.getOptionValue("Type Option")).intValue();
	else //not exists
	    intTypeOption = LSD;

	// A Double outside 0 to 100 falls back to 95 silently, as does an absent or non-Double value.
	if (input.getOptionValue("Nivel Confianza")instanceof Double){
	    dblConfidenceInterval = ((Double)input.getOptionValue("Nivel Confianza")).doubleValue();
	    if ((dblConfidenceInterval<0)||(dblConfidenceInterval>100)) //Not valid to do a test
		dblConfidenceInterval = 95;
	}
	else //not exists
		dblConfidenceInterval = 95;

        // Tukey runs only for levels from 90 to 99 inclusive; for example 95 passes and 99.5 stops
        // the run with an error.
        if (intTypeOption==HSDTurkey){
            if ((dblConfidenceInterval>99)||(dblConfidenceInterval<90)){//Tuckey is not reliable
                toOutput.errorOcurred(lsmObject.getLiteral("errorConfidenceLevelTukeyMC"));
                return false;
            }
        }

      return true;
    }//try
    catch(Exception ex) {
      //exception = error
      toOutput.errorOcurred(lsmObject.getLiteral("errorInGetParameters"));
      // Any runtime exception during reading, such as a missing TABLEDATA value or a bad cast,
      // ends up as this single error.
      return false;
    }
  }

  // Set the result variables
  private void setOutput() {
      // Builds both result tables as vectors of row vectors and stores each one twice, rendered as
      // text through TextTableConversion and as the raw vector.
      LanguageSpecificManager lsmObject = new LanguageSpecificManager();
      toOutput.setTechniqueClassName(strTechniqueClassName);
      toOutput.setTechniqueName(strTechniqueName);
      toOutput.setResultValue("Name Variable First",new String(strNameAnswerVariable));
      toOutput.setResultValue("Name Variable Second",new String(strNameExplicativeVariable));
      toOutput.setResultValue("Number of Cases",new Integer(intNumberOfCases));
      toOutput.setResultValue("Confidence Interval",new Double(dblConfidenceInterval));
      toOutput.setResultValue("strConfidenceInterval",Misc.toString(dblConfidenceInterval,2));

      toOutput.setResultValue("Text Note", new String(lsmObject.getLiteral("anovamultiplecomparisontextnote")));

      Vector vtrDataRow = new Vector();
      Vector vtrTotalData = new Vector(); //Vector de filas

      // Rows holding only "-" are placed before the header, after it and after the body of each
      // table.
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());
      vtrDataRow = new Vector();
      // Header of the first table: group name, size N, mean and the homogeneous-groups column.
      vtrDataRow.addElement(new String(strNameExplicativeVariable)+" ");
      vtrDataRow.addElement(new String("N"));
      vtrDataRow.addElement(new String(lsmObject.getLiteral("dialogmean")));
      vtrDataRow.addElement(new String(lsmObject.getLiteral("dialoghomogeneos"))+" ");
      vtrTotalData.addElement((Vector)vtrDataRow.clone());

      vtrDataRow = new Vector();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());



	CommonUtilities auxiliar = new CommonUtilities();

      // Rows follow mean order, using the three parallel sorted vectors and the marker strings
      // from cltHomogeneos, which share the same index.
      for (int i=0;i<aElement.getK();i++){
       vtrDataRow = new Vector();
       vtrDataRow.addElement(new String((String)vtrOrderedExplicativeVarLikeOrderedMean.elementAt(i)));
       vtrDataRow.addElement(Integer.toString(((Integer)vtrOrderedSizes.elementAt(i)).intValue()));
       String strMean=Misc.toString(((Double)vtrOrderedMean.elementAt(i)).doubleValue(), 4);
       vtrDataRow.addElement(strMean+" ");
       // The trailing space matches the padding added to the header cells.
       vtrDataRow.addElement(new String(((String)vtrHomogeneos.elementAt(i))+" "));
       vtrTotalData.addElement((Vector)vtrDataRow.clone());
      }

      vtrDataRow = new Vector();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());

      // The rendered text and the raw rows go under "totalresults1" and "Vector totalresults1".
      TextTableConversion ttcTotalResults = new TextTableConversion(vtrTotalData);
      String strTotalResults = ttcTotalResults.getTable();
      toOutput.setResultValue("totalresults1",strTotalResults);
      toOutput.setResultValue("Vector totalresults1",vtrTotalData);

      //################### Now all contrasts ## therefore other vector

      vtrDataRow = new Vector();
      // The second table lists each pair i < j once; with K groups it has K(K-1)/2 body rows, for
      // example 6 for K = 4.
      vtrTotalData = new Vector(); //Vector de filas

      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());

    vtrDataRow = new Vector();
    vtrDataRow.addElement(new String(lsmObject.getLiteral("contrast")));
    vtrDataRow.addElement(new String(lsmObject.getLiteral("diference")));
    vtrDataRow.addElement(new String(lsmObject.getLiteral("limits")));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());

    vtrDataRow = new Vector();
    vtrDataRow.addElement(new String("-"));
    vtrTotalData.addElement((Vector)vtrDataRow.clone());

      // All four branches build identical rows and differ only in the "Type Option" label stored;
      // an unknown option stores no label and no rows.
      if (intTypeOption==LSD){
	toOutput.setResultValue("Type Option",new String(lsmObject.getLiteral("LSD")));
        for (int i=0;i<aElement.getK()-1;i++)
          for (int j=i+1;j<aElement.getK();j++)
           {
            vtrDataRow = new Vector();
            // The pair labels and matrices use the unsorted Anova order, not the mean order of the
            // first table.
            vtrDataRow.addElement(new StringBuffer(new String(((String)vtrDifferenceElementsExplicativeVariable.elementAt(i)))).append(" VS ").append(new String(((String)vtrDifferenceElementsExplicativeVariable.elementAt(j)))).toString());
            // The significance mark is placed before both the difference and the limit, each shown
            // to 4 decimals.
            vtrDataRow.addElement(vtrDifferences_Significatives[i][j]+Misc.toString(vtrDifferences[i][j], 4));
            vtrDataRow.addElement(vtrDifferences_Significatives[i][j]+Misc.toString(vtrLimits[i][j],4));
            vtrTotalData.addElement((Vector)vtrDataRow.clone());
          }
     }
      else if (intTypeOption==HSDTurkey){
	toOutput.setResultValue("Type Option",new String(lsmObject.getLiteral("HSDTurkey")));
          for (int i=0;i<aElement.getK()-1;i++)
            for (int j=i+1;j<aElement.getK();j++)
             {
              vtrDataRow = new Vector();
              vtrDataRow.addElement(new StringBuffer(new String(((String)vtrDifferenceElementsExplicativeVariable.elementAt(i)))).append(" VS ").append(new String(((String)vtrDifferenceElementsExplicativeVariable.elementAt(j)))).toString());
              vtrDataRow.addElement(vtrDifferences_Significatives[i][j]+Misc.toString(vtrDifferences[i][j], 4));
              vtrDataRow.addElement(vtrDifferences_Significatives[i][j]+Misc.toString(vtrLimits[i][j],4));
              vtrTotalData.addElement((Vector)vtrDataRow.clone());
            }
      }
      else if (intTypeOption==Scheffe){
	toOutput.setResultValue("Type Option",new String(lsmObject.getLiteral("Scheffe")));
	  for (int i=0;i<aElement.getK()-1;i++)
            for (int j=i+1;j<aElement.getK();j++)
             {
              vtrDataRow = new Vector();
              vtrDataRow.addElement(new StringBuffer(new String(((String)vtrDifferenceElementsExplicativeVariable.elementAt(i)))).append(" VS ").append(new String(((String)vtrDifferenceElementsExplicativeVariable.elementAt(j)))).toString());
              vtrDataRow.addElement(vtrDifferences_Significatives[i][j]+Misc.toString(vtrDifferences[i][j], 4));
              vtrDataRow.addElement(vtrDifferences_Significatives[i][j]+Misc.toString(vtrLimits[i][j],4));
              vtrTotalData.addElement((Vector)vtrDataRow.clone());
            }
      }
      else if (intTypeOption==Bonferroni){
          toOutput.setResultValue("Type Option",new String(lsmObject.getLiteral("Bonferroni")));
      	  for (int i=0;i<aElement.getK()-1;i++)
            for (int j=i+1;j<aElement.getK();j++)
             {
              vtrDataRow = new Vector();
              vtrDataRow.addElement(new StringBuffer(new String(((String)vtrDifferenceElementsExplicativeVariable.elementAt(i)))).append(" VS ").append(new String(((String)vtrDifferenceElementsExplicativeVariable.elementAt(j)))).toString());
              vtrDataRow.addElement(vtrDifferences_Significatives[i][j]+Misc.toString(vtrDifferences[i][j], 4));
              vtrDataRow.addElement(vtrDifferences_Significatives[i][j]+Misc.toString(vtrLimits[i][j],4));
              vtrTotalData.addElement((Vector)vtrDataRow.clone());
            }
       }

      vtrDataRow = new Vector();
      vtrDataRow.addElement(new String("-"));
      vtrTotalData.addElement((Vector)vtrDataRow.clone());

      ttcTotalResults = new TextTableConversion(vtrTotalData);
      strTotalResults = ttcTotalResults.getTable();
      toOutput.setResultValue("totalresults2",strTotalResults);
      toOutput.setResultValue("Vector totalresults2",vtrTotalData);

  }

  // Critical value of the distribution used by the chosen test
  private double getFValue(int intTypeOption){
      // This assignment is the side effect that solve depends on before it allocates its K by K
      // matrices.
      intK = aElement.getK();
      double dblFValue=0;
      switch(intTypeOption){

	  case LSD:
	    // LSD uses one numerator degree of freedom; Dif and solve take its square root.
	    dblFValue = Distributions.AFishF(dblConfidenceInterval/100,1,aElement.getNumberOfCases()-intK);


	    break;
	  case HSDTurkey:
	    // The Tukey value is used without a square root, because its Qh already carries the factor
	    // 0.5.
	    dblFValue = Distributions.FD_SR_INV(dblConfidenceInterval/100,aElement.getNumberOfCases()-intK,intK);

	    break;
	  case Scheffe:
	    // Scheffe uses K - 1 numerator degrees of freedom and later multiplies the standard error
	    // by sqrt(K - 1) as well.
	    dblFValue = Distributions.AFishF(dblConfidenceInterval/100,intK-1,aElement.getNumberOfCases()-intK);
     	    break;
	  case Bonferroni:
	    // The number of pairs K(K-1)/2 is always a whole number, so the integer division loses
	    // nothing. For example, K = 4 and a level of 95 give 6 pairs and alpha = 0.05 / 6 ≈
	    // 0.00833, so the level passed on is about 0.99167.
	    double dblQoutient = intK*(intK-1)/2; //number of pairwise comparisons
	    double dblAlphaBon = 0;
	    // With fewer than two groups there are no pairs, and the level passed on becomes exactly
	    // 1.
	    if (dblQoutient==0) dblAlphaBon = 0;
	    else
	          dblAlphaBon = (1-(dblConfidenceInterval/100))/dblQoutient;
	    dblFValue = Distributions.AFishF(1-dblAlphaBon,1,aElement.getNumberOfCases()-intK);
	  break;
      }
     // An unknown option code leaves the value at 0.
     return dblFValue;
  }

  /**
   * The difference is signed (mean i minus mean j); callers compare absolute values, so the order
   * of i and j does not change the verdict.
   */
  private double cltDifferenceOfElement(Vector vtrOrderedMean, int i, int j){
    return ((Double)vtrOrderedMean.elementAt(i)).doubleValue()-((Double)vtrOrderedMean.elementAt(j)).doubleValue();
  }


  /**
   * Insertion sort keyed on vtr1; vtr2 and vtr3 must be at least as long and are moved in step.
   * Returns a Vector of three Vectors: [0] the sorted vtr1, [1] the matching vtr2 entries, [2] the
   * matching vtr3 entries.
   */
  private Vector orderThreeVectors(Vector vtr1,Vector vtr2,Vector vtr3) {      //Orders ascendantly the Vector vtr1
    Vector vtrResult=new Vector();
    vtrResult.insertElementAt(new Vector(),0);
    vtrResult.insertElementAt(new Vector(),1);
    vtrResult.insertElementAt(new Vector(),2);

    int intNumElements=0;
    Object objElement=null,objElement2=null;
    Object objElementVector2=null,objElementVector3=null;
    boolean exit=false;
    // A null key vector yields three empty vectors.
    if (vtr1!=null){
     intNumElements=vtr1.size();
      for (int j=0;j<intNumElements;j++){
        objElement = vtr1.elementAt(j);
        objElementVector2 = vtr2.elementAt(j);
        objElementVector3 = vtr3.elementAt(j);
        exit=false;
       int i=0 ;
        while(!exit){
         // Reaching the end of the sorted list without an insertion point appends the element as
         // the last one.
         if(((Vector)vtrResult.elementAt(0)).size()==i){
          ((Vector)vtrResult.elementAt(0)).addElement(objElement);
          ((Vector)vtrResult.elementAt(1)).addElement(objElementVector2);
          ((Vector)vtrResult.elementAt(2)).addElement(objElementVector3);
          exit=true;
         }
         else{
          CommonUtilities util = new CommonUtilities();
          objElement2=((Vector)vtrResult.elementAt(0)).elementAt(i);
          // The new element goes before the first placed element for which
          // CommonUtilities.isMinor(new, placed) holds, so that method alone defines the order and
          // how ties fall.
          if (util.isMinor(objElement,objElement2)){
           ((Vector)vtrResult.elementAt(0)).insertElementAt(objElement,i);
           ((Vector)vtrResult.elementAt(1)).insertElementAt(objElementVector2,i);
           ((Vector)vtrResult.elementAt(2)).insertElementAt(objElementVector3,i);
           exit=true;
          }
         }
         i++;
       }
     }
    }
    return vtrResult;
  }

  /**
   * Returns whether the ordered groups i and q differ significantly
   * under the given test.
   *
   * @param i
   * @param q
   * @param intTypeTest
   * @return
   */
  public boolean Dif(int i,int q,int intTypeTest) {
      double dblDifferences = 0;
      int intNumElementsCategoryi = 0;
      int intNumElementsCategoryq = 0;
      double dblLimits=0;
      double dblQh = 0;
      dblDifferences = this.cltDifferenceOfElement(vtrOrderedMean,i,q);
      intNumElementsCategoryi=((Integer)vtrOrderedSizes.elementAt(i)).intValue();
      intNumElementsCategoryq=((Integer)vtrOrderedSizes.elementAt(q)).intValue();
      switch(intTypeTest){
        case LSD:
              // For example, MSE = 4 with 8 cases in both groups gives Qh = sqrt(4 * (1/8 + 1/8))
              // = 1; with F = 4 the limit is 2, so a difference of 2.5 counts as different.
              dblQh=Math.sqrt(dblMSE*(((double)1/intNumElementsCategoryi)+((double)1/intNumElementsCategoryq)));
              dblLimits=dblQh*Math.sqrt(dblFValue);
              break;
        case HSDTurkey:
              // Same inputs for Tukey: sqrt(4) * sqrt(0.5 * 0.25) ≈ 0.7071, and this is multiplied
              // by the critical value directly.
              dblQh=Math.sqrt(dblMSE)*Math.sqrt(0.5*(((double)1/intNumElementsCategoryi)+((double)1/intNumElementsCategoryq)));
              dblLimits=dblQh*dblFValue;
              break;
        case Scheffe:
            // Same inputs with K = 3 for Scheffe: sqrt(2 * 4 * 0.25) ≈ 1.414, then multiplied by
            // sqrt(F).
            dblQh= Math.sqrt((aElement.getK()-1)*dblMSE*(((double)1/intNumElementsCategoryi)+((double)1/intNumElementsCategoryq)));
            dblLimits=dblQh*Math.sqrt(dblFValue);
            break;
         case Bonferroni:
            dblQh=Math.sqrt(dblMSE*(((double)1/intNumElementsCategoryi)+((double)1/intNumElementsCategoryq)));
              dblLimits=dblQh*Math.sqrt(dblFValue);
              break;
      }
      // A tie counts as not different here, while solve marks a tie with "*".
      if (Math.abs(dblLimits)<Math.abs(dblDifferences)) return true;
      return false;
  }

	  /**
	  * Builds the homogeneous groups column, one "X"/" " marker string per ordered group.
	  * @param intMin
	  * @param intMax
	  * @param intTypeTest
	  * @return a Vector of Strings
	  */
  private Vector cltHomogeneos(int intMin,int intMax,int intTypeTest) {

      // Q holds the furthest sorted group not different from group i, and Q2 the Q of the previous
      // step. A new column is opened only when Q changes, since a repeated Q means the range is
      // already covered.
      int Q=0,Q2=0;
      Vector vtrResult = new Vector();
      // Group 0 starts with its marker for the first column, so the loop below skips index 0 when
      // it adds "X".
      vtrResult.addElement(new String("X"));
      // The returned value is dropped; the call only resets intK, and Dif keeps using the field
      // set by solve.
      getFValue(intTypeTest);
      for (int i=intMin;i<intMax;i++){
        // last group not significantly different from group i
        for(Q=intMax-1;Dif(i,Q,intTypeTest);--Q){}
        // Example with three groups, where 0 ~ 1 and 1 ~ 2 but 0 differs from 2. For i = 0, Q = 1
        // gives ["X","X"," "]. For i = 1, Q = 2 gives ["X ","XX"," X"], and the loop stops because
        // Q is the last index.
        if (Q!=Q2){
          for (int j=intMin;j<i;j++){
            if (vtrResult.size()>j){
              String contenido = (String)vtrResult.elementAt(j);
              contenido += " ";
              vtrResult.setElementAt(new String(contenido),j);
            }
          }
          for(int j=i;j<=Q;j++){
            if (vtrResult.size()>j){
                // The check only matters for i = 0, where element 0 already holds its "X".
                if (j>0){
                    String contenido = (String)vtrResult.elementAt(j);
                    contenido += "X";
                    vtrResult.setElementAt(new String(contenido),j);
                }
            }else vtrResult.addElement(new String("X"));
          }
          for(int j=Q+1;j<intMax;j++){
            if (vtrResult.size()>j){
              String contenido = (String)vtrResult.elementAt(j);
              contenido += " ";
              vtrResult.setElementAt(new String(contenido),j);
            }else vtrResult.addElement(new String(" "));
          }
        }else{
          // The loop that finds Q stops at i at the latest, because Dif(i, i) is false. When Q
          // repeats, no column is added; strings missing for the remaining groups are created as "
          // " so that every group has an entry.
          for (int j=intMin;j<intMax;j++){
             if (vtrResult.size()<=j) vtrResult.addElement(new String(" "));
        }
       }
       Q2=Q;
       // Once a column reaches the last group, every later group falls inside it, so the scan
       // ends.
       if (Q==(intMax-1)) i=intMax;
     }
      return vtrResult;
  }


  // Technique solve
  public TechniqueOutput solve(TechniqueInput tiInput) {
      // Returns toOutput in every case; when validation fails it holds only the error recorded by
      // getParameters.
      LanguageSpecificManager lsmObject = new LanguageSpecificManager();
      CommonUtilities cu = new CommonUtilities();
      Vector vtrDblDataAnswer = null;
      Vector orderedVectors=null;
      double[][]Qh=null;
      int intNumElementsCategoryi=0;
      int intNumElementsCategoryj=0;

      // setOutput runs only after all validation has passed.
      if (getParameters(tiInput)) {

	  if (vtdData!=null){
	      // The Anova is built from the validated group Hashtables; all K, N, MSE, means and sizes
	      // below come from it.
	      aElement = new Anova(groups);
	      // Replaces the count summed in getParameters with the Anova's own count.
	      intNumberOfCases = aElement.getNumberOfCases();
	      vtrMean=aElement.getMeanYi();
	      // Must run before the matrices are allocated, because it sets intK.
	      dblFValue = getFValue(intTypeOption);
	      dblMSE=aElement.getMSE();
	      // Each matrix is K by K, but only cells with i < j are written.
	      vtrDifferences=new double[intK][intK];
	      vtrDifferences_Significatives = new String[intK][intK];
	      vtrLimits=new double[intK][intK];
	      Qh=new double[intK][intK];
	      // Limit for each pair is standard error times the critical value, with the same formulas
	      // as in Dif.
	      for (int i=0;i<aElement.getK()-1;i++)
		for (int j=i+1;j<aElement.getK();j++){
		  vtrDifferences[i][j]= this.cltDifferenceOfElement(vtrMean,i,j);
		  intNumElementsCategoryi=((Integer)aElement.getNumberElementsYi().elementAt(i)).intValue();
		  intNumElementsCategoryj=((Integer)aElement.getNumberElementsYi().elementAt(j)).intValue();

		  switch(intTypeOption){
		   case LSD:
		              // Each size is at least 1, so the 1/n terms never divide by zero.
		              Qh[i][j]=Math.sqrt(dblMSE*(((double)1/intNumElementsCategoryi)+((double)1/intNumElementsCategoryj)));
		              vtrLimits[i][j]=Qh[i][j]*Math.sqrt(dblFValue);
		         break;
		    case HSDTurkey: //SQRT(0,5*MSE*(1/N(I)+1/N(J)))
		              Qh[i][j]=Math.sqrt(dblMSE)*Math.sqrt(0.5*(((double)1/intNumElementsCategoryi)+((double)1/intNumElementsCategoryj)));
		              vtrLimits[i][j]=Qh[i][j]*dblFValue;
		         break;
		    case Scheffe:
			  Qh[i][j]=Math.sqrt((aElement.getK()-1)*dblMSE*(((double)1/intNumElementsCategoryi)+((double)1/intNumElementsCategoryj)));
			  vtrLimits[i][j]=Qh[i][j]*Math.sqrt(dblFValue);
		      break;
		    case Bonferroni:
			  Qh[i][j]=Math.sqrt(dblMSE*(((double)1/intNumElementsCategoryi)+((double)1/intNumElementsCategoryj)));
			  vtrLimits[i][j]=Qh[i][j]*Math.sqrt(dblFValue);
			  break;
		    }
		  // A limit strictly above the difference gives " "; equality or less gives "*".
		  if (Math.abs(vtrLimits[i][j])>Math.abs(vtrDifferences[i][j]))
		    vtrDifferences_Significatives[i][j] = " ";
		  else vtrDifferences_Significatives[i][j] = "*";
		}
		//Now build the vector for drow homogeneous groups
	      CommonUtilities auxiliar = new CommonUtilities();
	      // A new Vector of fresh Integers holding the group sizes, which orderThreeVectors
	      // rearranges together with the means.
	      Vector vtrNumberElementsExplicativeVariableInAnswerVariable=new Vector();
	      for (int i=0;i<aElement.getK();i++)
		vtrNumberElementsExplicativeVariableInAnswerVariable.insertElementAt(new Integer(((Integer)aElement.getNumberElementsYi().elementAt(i)).intValue()),i);

	      // Group names in Anova order; this same Vector labels the pairs in setOutput.
	      vtrDifferenceElementsExplicativeVariable = aElement.getvtrDistinctExplicativeData();
	      // Sorts by mean and carries the names and sizes along, which gives the rows of the first
	      // table.
	      orderedVectors = this.orderThreeVectors(vtrMean,vtrDifferenceElementsExplicativeVariable,vtrNumberElementsExplicativeVariableInAnswerVariable);
	      vtrOrderedExplicativeVarLikeOrderedMean = (Vector)orderedVectors.elementAt(1);
	      vtrOrderedMean = (Vector)orderedVectors.elementAt(0);
	      vtrOrderedSizes = (Vector)orderedVectors.elementAt(2);

	      // Covers every sorted group, from index 0 up to the number of names.
	      vtrHomogeneos = cltHomogeneos(0,vtrOrderedExplicativeVarLikeOrderedMean.size(),intTypeOption);

	      // Runs last, because it reads every field filled above.
	      setOutput();
	  }
	  else{
	      // Reported when the table data field is null after validation.
	      toOutput.errorOcurred(lsmObject.getLiteral("errorexpectedanswervariablequantitative"));
      }
    }
    // The same object is returned on every call, with the results or the errors of this run added
    // to it.
    return toOutput;
  }







}
