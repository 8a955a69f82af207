package com.drarevio.stat;

import java.util.Vector;

public class AnovaTwoFactors 
{

/**
   *
   * Computes the design matrix from two explicative variables
   *
   * @param VarDistinct1 Vector containing the categories of the first explanatory variable. Must be at least of two categories
   * @param VarDistinct2 Vector containing the categories of the second explanatory variable. Must be at least of two categories
   * @param N Size of the variables
   * @param Var1 Variable vector to consider as first explanatory variable. Must be of size N and belonging to the VarDistinct1 set
   * @param Var2 Variable vector to consider as second explanatory variable. Must be of size N and belonging to the VarDistinct2 set
   * @param blInteraction Whether to include the interaction of the two variables
   * @return Vector of vectors with the design matrix
   */
public Vector cltDesignMatrix(Vector VarDistinct1, Vector VarDistinct2, int N, Vector Var1, Vector Var2, boolean blInteraction )
  {
  Vector designMatrix=new Vector();
  int Tamanyo=0;
  String Cad1="";
  String Cad2="";
  
  // Var2 may be null only without interaction. The interaction loop reads Var2 unconditionally.
  if (Var2==null)
    Tamanyo=VarDistinct1.size()-1;
  else
    Tamanyo=VarDistinct1.size()+VarDistinct2.size()-2;
  
  for (int i=0; i<N; i++)
  {  designMatrix.addElement(new Vector());
     ((Vector)designMatrix.elementAt(i)).addElement(new Integer(1));  
     for (int j=0; j<=Tamanyo-1; j++)
     {
       // The first k1-1 columns are indicators for VarDistinct1. Its last category is the
       // reference and gets no column.
       if (j< (VarDistinct1.size()-1))
       {
         Cad1=(String)Var1.elementAt(i);
         Cad2=(String)VarDistinct1.elementAt(j);
       }
       else
       {
         Cad1=(String)Var2.elementAt(i);
         // For j >= k1-1 this index is j-(k1-1), which runs 0..k2-2. The last category of
         // VarDistinct2 is the reference. For example, k1=3, k2=3, j=2 gives index 0.
         Cad2=(String)VarDistinct2.elementAt(Math.abs( Tamanyo+1-VarDistinct2.size()-j) );
       }
         
       // Categories are matched ignoring case.
       if (Cad1.compareToIgnoreCase(Cad2)==0)
         ((Vector)designMatrix.elementAt(i)).addElement(new Integer(1));  
       else
         ((Vector)designMatrix.elementAt(i)).addElement(new Integer(0));  
     } 
  }
  
  if (blInteraction==true)
  { boolean existCombination;
    for (int i=0; i<VarDistinct1.size()-1 ; i++)
    {
      for (int j=0;j<VarDistinct2.size()-1;j++)
      {
        // One column per pair of non-reference categories, matched on each category separately.
        Cad2=(String)VarDistinct1.elementAt(i)+(String)VarDistinct2.elementAt(j);
        existCombination=false;
        
        for (int iteration=0; iteration<N; iteration++)
        {
          Cad1=(String)Var1.elementAt(iteration)+(String)Var2.elementAt(iteration);
          if (((String)Var1.elementAt(iteration)).compareToIgnoreCase((String)VarDistinct1.elementAt(i))==0 && ((String)Var2.elementAt(iteration)).compareToIgnoreCase((String)VarDistinct2.elementAt(j))==0)
            {((Vector)designMatrix.elementAt(iteration)).addElement(new Integer(1)); 
             existCombination=true;
            }
          else
            ((Vector)designMatrix.elementAt(iteration)).addElement(new Integer(0)); 
        }
        
        // Drop the interaction column just added when the combination never occurs
        if (existCombination==false)
          for (int iteration=0; iteration<N; iteration++)
            ((Vector)designMatrix.elementAt(iteration)).removeElementAt(((Vector)designMatrix.elementAt(iteration)).size()-1); 
        }
      }
    }   
  
  // With interaction, too few remaining columns means no usable design matrix.
    
  if (blInteraction==false)
    return designMatrix; 
  else  
    if (((Vector)designMatrix.elementAt(1)).size()<(VarDistinct1.size()+VarDistinct2.size()))
      return null;
    else
      return designMatrix;
}

}
