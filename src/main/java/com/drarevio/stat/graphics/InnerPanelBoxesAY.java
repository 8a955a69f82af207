/*
 * Builds a Swing panel holding a JClass chart that draws one box plot per group of measurements,
 * with each group's average and its outlying values plotted as separate point series. jbInit sets
 * up the chart and axes and then calls getDataGraphic, which walks each group's values through
 * statisticsFunctions and fills four vectors with PointGraphic and BoxGraphic records.
 * getDataBoxPlot and getArrayPoint turn those records into coordinate arrays that become
 * VectorDataSource objects. Data views 0, 1 and 2 hold the beyond-3-range points, the
 * beyond-1.5-range points and the averages, and views from 3 upward hold one box each. Group i
 * sits at axis position i+1, labelled with its name.
 */
package com.drarevio.stat.graphics;

import com.drarevio.stat.CommonUtilities;
import com.drarevio.stat.statisticsFunctions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

import jclass.chart.ChartRegion;
import jclass.chart.ChartText;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChartComponent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLineStyle;
import jclass.chart.JCSymbolStyle;
import jclass.chart.JCValueLabel;
import jclass.chart.VectorDataSource;

/**
 * This class displays a box chart which represents the dependent variable if it
 * is quantitative and continuous as regards the independent variable which in
 * the example I will consider it discrete (the independent is qualitative or
 * quantitative discrete).
 * <p>
 * The entry, that should receive this class are two vectors and the titles, and
 * from them it will build the graph of boxes and statistical measurements.
 * <PRE>
 * Ejemplo:
 *     ----------------------------------------------
 *     Vector 1(Belong label's each group)
 *     ----------------------------------------------
 *         Masa     60     65     70     75     80
 *     ----------------------------------------------
 *
 *
 *     ----------------------------------------------
 *     Vector 2(Measure by each group)
 *     ----------------------------------------------
 *         [ 2.0 2.3]
 *         [ 1.2 2.0 ]
 *         [ 1.8 2.3]
 *         [ 1.8 2.1 ]
 *         [ 1.6 1.7 ]
 *     ----------------------------------------------
 *
 *
 *     ----------------------------------------------
 *     Titles
 *     ----------------------------------------------
 *         Tiempo Perder 45 mg de azucar           (Axe x)
 *         Masa de Altoid                          (Axe y)
 *         Titulo de grafico
 *
 *
 *
 * </PRE>
 * 
 */
public class InnerPanelBoxesAY extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JCChartComponent boxplot_chart=new JCChartComponent();//Estructura de la gráfica

	double [][] atipicos;
	String cabecera="";
	/**
	 * Chooses which of the two axis-title layouts jbInit applies; it starts true and the shown
	 * code never changes it, so the else branch runs unless the field is set before jbInit.
	 */
	boolean horiz=true;
	String titX;
	String titY;

	//*********************************************************************************************
	//*********************************************************************************************
	// Method that unloads the graphic structure from a class of main entrance (table of contingency.)
	//*********************************************************************************************
	public void jbInit(Vector vtrDifferenceExplicativeVariable, Vector vtrContainAnswerinExplicative, String titleY, String titleX, String strHead) throws Exception
	{
		double[][][] array_boxplot = null;
		double[][] array_atypical_1_5 = null;
		double[][] array_atypical_3 = null;
		double[][] array_average = null;

		Vector vtrBoxPlot = new Vector();
		Vector vtrAtypical_1_5 = new Vector();
		Vector vtrAtypical_3 = new Vector();
		Vector vtrAverage = new Vector();

		// The label count sets the axis range and how many box views are made, and the loop below
		// reads array_boxplot[i] for each label. The data vector therefore needs at least as many
		// groups as there are labels; otherwise the loop throws, the catch prints it, and the
		// chart is never added to the panel.
		int numDifferenceElements = vtrDifferenceExplicativeVariable.size();

		titX=titleX;
		titY=titleY;
		cabecera=strHead;
		// BorderLayout lets the chart, added at CENTER once its data is set, fill the whole panel.
		setLayout(borderLayout1);
		JCChartLabel label=new JCChartLabel();

		boxplot_chart.setLeftMargin(5);
		boxplot_chart.setBottomMargin(5);
		boxplot_chart.setTopMargin(5);
		boxplot_chart.setRightMargin(5);
		boxplot_chart.setDataView1ChartType(0);
		boxplot_chart.setDataView2ChartType(0);
		boxplot_chart.setElevation(0);
		boxplot_chart.setDepth(0);
		boxplot_chart.setRotation(0);
		boxplot_chart.setBackground(Color.white);

		// Estilo de los puntos atipicos extremos (fuera de 3 rangos intercuartilicos)
		boxplot_chart.getDataView(0).getChartStyle(0).setLineStyle( new JCLineStyle(0,Color.black,0) );
		boxplot_chart.getDataView(0).getChartStyle(0).setSymbolStyle( new JCSymbolStyle(5,Color.red,0) );
		boxplot_chart.getDataView(0).getChartStyle(0).setSymbolSize(6);
		boxplot_chart.getDataView(0).setAutoLabel(true);

		// Estilo de los puntos atipicos (fuera de 1.5 rangos intercuartilicos)
		boxplot_chart.addDataView(1);
		boxplot_chart.getDataView(1).getChartStyle(0).setLineStyle( new JCLineStyle(0,Color.black,0) );
		boxplot_chart.getDataView(1).getChartStyle(0).setSymbolStyle( new JCSymbolStyle(1,Color.black,0) );
		boxplot_chart.getDataView(1).getChartStyle(0).setFillColor(Color.black);
		boxplot_chart.getDataView(1).getChartStyle(0).setSymbolSize(6);
		boxplot_chart.getDataView(1).setAutoLabel(true);

		// Estilo de los puntos de la media
		boxplot_chart.addDataView(2);
		boxplot_chart.getDataView(2).getChartStyle(0).setLineStyle( new JCLineStyle(0,Color.black,0) );
		boxplot_chart.getDataView(2).getChartStyle(0).setSymbolStyle( new JCSymbolStyle(2,Color.gray,0) );
		boxplot_chart.getDataView(2).getChartStyle(0).setSymbolSize(6);
		boxplot_chart.getDataView(2).setAutoLabel(true);

		boxplot_chart.setFont(new Font("Dialog", Font.BOLD, 13));
		((ChartRegion)boxplot_chart.getHeader()).setFont(new Font("Dialog", Font.BOLD, 16));
		((ChartRegion)boxplot_chart.getHeader()).setIsShowing(true);
		boxplot_chart.getHeader().getLabel().setText(cabecera, false);
		((ChartRegion)boxplot_chart.getFooter()).setIsShowing(false);
		boxplot_chart.setLegendIsShowing(false);
		boxplot_chart.setAllowUserChanges(true);
		JCAxis ejeX=boxplot_chart.getChartArea().getXAxis(0);
		boxplot_chart.setX1AxisGridIsShowing(true);
		ejeX.getGridStyle().getLineStyle().setColor(Color.gray);

		JCAxis ejeY=boxplot_chart.getChartArea().getYAxis(0);
		boxplot_chart.setY1AxisGridIsShowing(true);
		ejeY.getGridStyle().getLineStyle().setColor(Color.gray);



		// When horiz is false, only data view 0 is inverted and the rotations and placement of the
		// two axis titles are swapped.
		if(!horiz)
		{
			boxplot_chart.getDataView(0).setIsInverted(true);
			ejeX.setTitle( new JCAxisTitle( "[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]", true));
			((ChartText)ejeX.getTitle()).setRotation(1);
			ejeX.getTitle().setPlacement(2);
			ejeY.setTitle( new JCAxisTitle( "[COLOR=BLUE]"+titY+"[NEWLINE] [NEWLINE]", true));
			((ChartText)ejeY.getTitle()).setRotation(0);
		}
		else
		{
			boxplot_chart.getDataView(0).setIsInverted(false);
			ejeX.setTitle( new JCAxisTitle( "[COLOR=BLUE]"+titX+"[NEWLINE] [NEWLINE]", true));
			((ChartText)ejeX.getTitle()).setRotation(0);
			ejeY.setTitle( new JCAxisTitle( "[COLOR=BLUE] [NEWLINE]"+titY, true));
			((ChartText)ejeY.getTitle()).setRotation(1);
			ejeY.getTitle().setPlacement(2);
		}

		// Groups sit at 1..n, so a range of 0..n+1 leaves one unit of space at each end; with 5
		// groups the axis runs from 0 to 6.
		ejeY.setMin(0);
		ejeY.setMax((numDifferenceElements+1));
		ejeY.setAnnotationMethod(1);

		// The four vectors are filled in place. Inside getDataGraphic the null guards only replace
		// local references, so the caller must pass vectors that already exist, as it does here.
		getDataGraphic(vtrContainAnswerinExplicative, vtrBoxPlot, vtrAtypical_1_5, vtrAtypical_3, vtrAverage);

		// Each array below keeps data values in row 0 and group positions in row 1, and that pair
		// is handed unchanged to VectorDataSource.
		array_boxplot = getDataBoxPlot(vtrBoxPlot);
		array_atypical_1_5 = getArrayPoint(vtrAtypical_1_5);
		array_atypical_3 = getArrayPoint(vtrAtypical_3);
		array_average = getArrayPoint(vtrAverage);

		try
		{
			VectorDataSource vDataSourceAtypical_3 = new VectorDataSource(array_atypical_3);
			VectorDataSource vDataSourceAtypical_1_5 = new VectorDataSource(array_atypical_1_5);
			VectorDataSource vDataSourceAverage = new VectorDataSource(array_average);

			boxplot_chart.getDataView(0).setDataSource(vDataSourceAtypical_3);
			boxplot_chart.getDataView(1).setDataSource(vDataSourceAtypical_1_5);
			boxplot_chart.getDataView(2).setDataSource(vDataSourceAverage);

			for(int i=0;i<numDifferenceElements;i++)
			{
				// Views 0 to 2 are already taken by the point series, so box i is drawn in view
				// i+3.
				int pos = i+3;
				// Placing the label at i+1 matches the intPosPoint that getDataGraphic gives to
				// the i-th data vector, so each name lines up with its own box, average and
				// outliers.
				ejeY.addValueLabel( new JCValueLabel((i+1.0),(String)vtrDifferenceExplicativeVariable.elementAt(i)) );
				boxplot_chart.addDataView(pos);
				boxplot_chart.getDataView(pos).getChartStyle(0).setLineStyle( new JCLineStyle(1,Color.blue,1) );
				boxplot_chart.getDataView(pos).getChartStyle(0).setLineWidth(2);
				boxplot_chart.getDataView(pos).getChartStyle(0).setSymbolStyle( new JCSymbolStyle(0,Color.black,0) );
				boxplot_chart.getDataView(pos).setAutoLabel(true);

				boxplot_chart.getDataView(pos).setDataSource(new VectorDataSource(array_boxplot[i]));
			}

			// Reached only if every data source was set without an exception; any failure above
			// skips it, leaving the panel empty.
			add(boxplot_chart, BorderLayout.CENTER);
		}catch(Exception e)
			{e.printStackTrace();}
	}

	//****************************************************************************************************
	private void getDataGraphic(Vector vtrContainAnswerinExplicative, Vector vtrBoxPlot, Vector vtrAtypical_1_5, Vector vtrAtypical_3, Vector vtrAverage)
	{
		Vector vtrElement;
		int intNumVectors = 0;
		int intSizeVector = 0;
		double dblElement = 0.0;
		double dblMin = 0.0;
		double dblMax = 0.0;
		double dblLowerCuartil = 0.0;
		double dblMedian = 0.0;
		double dblAverage = 0.0;
		double dblUpperCuartil = 0.0;
		double dblRankInterCuartil = 0.0;
		double dbl_1_5_Lower_Cuartil = 0.0;
		double dbl_1_5_Upper_Cuartil = 0.0;
		double dbl_3_Lower_Cuartil = 0.0;
		double dbl_3_Upper_Cuartil = 0.0;
		int intPosPoint = 0;
		CommonUtilities cUtil = new CommonUtilities();
		statisticsFunctions sfElement = null;

		if(vtrContainAnswerinExplicative != null)
		{
			// These guards only rebind the parameters, so a null passed in stays null for the
			// caller and anything added here is lost.
			if(vtrBoxPlot == null) vtrBoxPlot = new Vector();
			if(vtrAtypical_1_5 == null) vtrAtypical_1_5 = new Vector();
			if(vtrAtypical_3 == null) vtrAtypical_3 = new Vector();
			if(vtrAverage == null) vtrAverage = new Vector();

			intNumVectors = vtrContainAnswerinExplicative.size();

			for(int j=0;j<intNumVectors;j++)
			{
				vtrElement = (Vector)vtrContainAnswerinExplicative.elementAt(j);
				sfElement = new statisticsFunctions(vtrElement);
				intSizeVector = vtrElement.size();
				dblAverage = sfElement.getAverage();
				// Incremented before use, so the first group gets position 1, matching the value
				// labels placed by jbInit.
				intPosPoint++;

				// With three values or fewer, min and lower quartile both take getLeast, and max
				// and upper quartile both take getGreatest. The whiskers therefore collapse onto
				// the box edges and no value is marked as an outlier; for [2.0, 2.3] the box spans
				// 2.0 to 2.3.
				if(intSizeVector <= 3) // no se puede hallar los vigotes
				{
					dblMin = sfElement.getLeast();
					dblMax = sfElement.getGreatest();

					dblLowerCuartil = sfElement.getLeast();
					dblUpperCuartil = sfElement.getGreatest();
					dblMedian = sfElement.getMedian();
				}
				else
				{
					dblLowerCuartil = sfElement.getLowerCuartil();
					dblUpperCuartil = sfElement.getUpperCuartil();
					dblMedian = sfElement.getMedian();

					dblRankInterCuartil = sfElement.getIntercuartilRank();

					// Two pairs of fences around the box. With a lower quartile of 2, an upper
					// quartile of 4 and a range of 2, the inner fences are -1 and 7 and the outer
					// fences are -4 and 10. A value of 8 then goes to vtrAtypical_1_5, and a value
					// of 11 goes to vtrAtypical_3.
					dbl_1_5_Lower_Cuartil = dblLowerCuartil-(dblRankInterCuartil*1.5);
					dbl_1_5_Upper_Cuartil = dblUpperCuartil+(dblRankInterCuartil*1.5);
					dbl_3_Lower_Cuartil = dblLowerCuartil-(dblRankInterCuartil*3);
					dbl_3_Upper_Cuartil = dblUpperCuartil+(dblRankInterCuartil*3);

					// Seeded at the extremes so the first in-fence value replaces them. Only
					// values inside the inner fences update min and max, so the whiskers end at
					// the furthest value that is not an outlier.
					dblMin = Double.MAX_VALUE;
					dblMax = -Double.MAX_VALUE;
					for(int i=0;i<intSizeVector;i++)
					{
						// Each element must be a Double; any other type makes this cast throw.
						dblElement = ((Double)vtrElement.elementAt(i)).doubleValue();

						// The outer fences are tested first, so a value lands in exactly one of
						// the three groups: extreme, mild or whisker range.
						if( (dblElement < dbl_3_Lower_Cuartil) || (dblElement > dbl_3_Upper_Cuartil) )
						{
							vtrAtypical_3.add( new PointGraphic(dblElement, intPosPoint) );
						}
						else
						{
							if( (dblElement < dbl_1_5_Lower_Cuartil) || (dblElement > dbl_1_5_Upper_Cuartil) )
							{
								vtrAtypical_1_5.add( new PointGraphic(dblElement, intPosPoint) );
							}
							else
							{
								if(dblElement < dblMin)
								{
									dblMin = dblElement;
								}
								if(dblElement > dblMax)
								{
									dblMax = dblElement;
								}
							}
						}
					}
				}
				// Added for every group, including those with three or fewer values. Fence
				// variables carried over from an earlier group are not read on that short path.
				vtrAverage.add( new PointGraphic(dblAverage, intPosPoint) );
				vtrBoxPlot.add( new BoxGraphic(dblMin, dblMax, dblLowerCuartil, dblUpperCuartil, dblMedian, intPosPoint) );
			}
		}
	}

	//****************************************************************************************************
	private double[][][] getDataBoxPlot(Vector vtrBoxPlot)
	{
		// Each box is one continuous polyline of 16 vertices; some edges are traced twice so the
		// line can reach the median and both whiskers without lifting.
		final int NUM_ELEMENTS_BOX_PLOT = 16;
		// The box spans from pos-0.25 to pos+0.25, because dblCurrentPos is pos-1. For pos 2 it
		// runs from 1.75 to 2.25, the whiskers run along 2.0, and the caps run from about 1.833 to
		// 2.167, a sixth of the width in from each side.
		final double SUP_Y = 1.25;
		final double INF_Y = 0.75;
		double dblCurrentPos = 0.0;
		int intNumPoints = 0;
		int intNumBoxPlot = 0;
		double[][][] arrayBoxPlot = null;
		BoxGraphic boxGraphic = null;

		if(vtrBoxPlot != null)
		{
			intNumBoxPlot = vtrBoxPlot.size();
			// The layout is one [values, positions] pair per box, so each box can get its own
			// VectorDataSource in jbInit.
			arrayBoxPlot = new double[intNumBoxPlot][2][NUM_ELEMENTS_BOX_PLOT];

			for(int i=0;i<intNumBoxPlot;i++)
			{
				boxGraphic = (BoxGraphic)vtrBoxPlot.elementAt(i);
				dblCurrentPos = boxGraphic.getPosGraphic()-1;
				// Construccion de la poligonal:

				arrayBoxPlot[i][0][0] = boxGraphic.getMinValue();
				arrayBoxPlot[i][1][0] = dblCurrentPos + INF_Y + (SUP_Y-INF_Y)/6;
				arrayBoxPlot[i][0][1] = boxGraphic.getMinValue();
				arrayBoxPlot[i][1][1] = dblCurrentPos + SUP_Y - (SUP_Y-INF_Y)/6;

				arrayBoxPlot[i][0][2] = boxGraphic.getMinValue();	// Linea llega al min
				arrayBoxPlot[i][1][2] = dblCurrentPos+INF_Y+(SUP_Y-INF_Y)/2;
				arrayBoxPlot[i][0][3] = boxGraphic.getLowerCuartil();	// Linea desde Min hasta InferiorQuartil
				arrayBoxPlot[i][1][3] = dblCurrentPos+INF_Y+(SUP_Y-INF_Y)/2;

				arrayBoxPlot[i][0][4] = boxGraphic.getLowerCuartil();	// Linea de cuartil inferior
				arrayBoxPlot[i][1][4] = dblCurrentPos + SUP_Y;		// Superior
				arrayBoxPlot[i][0][5] = boxGraphic.getLowerCuartil();	// Inferior
				arrayBoxPlot[i][1][5] = dblCurrentPos + INF_Y;

				arrayBoxPlot[i][0][6] = boxGraphic.getUpperCuartil();	// Lado inferior del cuadro hasta el cuartil superior
				arrayBoxPlot[i][1][6] = dblCurrentPos + INF_Y;

				arrayBoxPlot[i][0][7] =boxGraphic.getMedian();		// Linea de mediana
				arrayBoxPlot[i][1][7] = dblCurrentPos + INF_Y;
				arrayBoxPlot[i][0][8] =boxGraphic.getMedian();
				arrayBoxPlot[i][1][8] = dblCurrentPos + SUP_Y;

				arrayBoxPlot[i][0][9] = boxGraphic.getLowerCuartil();	// Termino linea de cuartil inferior por arriba
				arrayBoxPlot[i][1][9] = dblCurrentPos + SUP_Y;

				arrayBoxPlot[i][0][10] = boxGraphic.getUpperCuartil();	// Lado superior del cuadro hasta el cuartil superior
				arrayBoxPlot[i][1][10] = dblCurrentPos + SUP_Y;

				arrayBoxPlot[i][0][11] = boxGraphic.getUpperCuartil();	// Final de lado derecho del cuadro
				arrayBoxPlot[i][1][11] = dblCurrentPos + INF_Y;
				arrayBoxPlot[i][0][12] = boxGraphic.getUpperCuartil();
				arrayBoxPlot[i][1][12] = dblCurrentPos+INF_Y+(SUP_Y-INF_Y)/2;		// Fin cuadro

				arrayBoxPlot[i][0][13] = boxGraphic.getMaxValue();	// Linea desde CuartilSuperior hasta Max
				arrayBoxPlot[i][1][13] = dblCurrentPos+INF_Y+(SUP_Y-INF_Y)/2;

				arrayBoxPlot[i][0][14] = boxGraphic.getMaxValue();	// Linea llega al max
				arrayBoxPlot[i][1][14] = dblCurrentPos + SUP_Y - (SUP_Y-INF_Y)/6;
				arrayBoxPlot[i][0][15] = boxGraphic.getMaxValue();	// Linea llega al max
				arrayBoxPlot[i][1][15] = dblCurrentPos + INF_Y + (SUP_Y-INF_Y)/6;
			}
		}
		// Null only when the vector is null, which jbInit never passes; an empty vector gives a
		// zero-length array.
		return arrayBoxPlot;
	}

	//****************************************************************************************************
	private double[][] getArrayPoint(Vector vtrPoints)
	{
		double[][] arrayPoints = null;
		int intNumElements = 0;
		PointGraphic pointGraphic = null;

		if(vtrPoints != null)
		{
			intNumElements = vtrPoints.size();
			// Row 0 holds the values and row 1 the group positions. An empty vector yields a 2 by
			// 0 array, so the matching data view has no points.
			arrayPoints = new double[2][intNumElements];

			for(int i=0;i<intNumElements;i++)
			{
				pointGraphic = (PointGraphic)vtrPoints.elementAt(i);
				arrayPoints[0][i] = pointGraphic.getValue();
				arrayPoints[1][i] = pointGraphic.getPosGraphic();
			}
		}
		return arrayPoints;
	}


// *********************************************************************************************
// Class response to record a point, atypical or average, with the information
// necessary to paint it.
// *********************************************************************************************
	class PointGraphic
	{
		/**
		 * One plotted point: a data value and the 1-based group position it is drawn at. The same
		 * type is used for averages and for both outlier kinds.
		 */
		private double value;
		private int posGraphic;

		//**************************************************************************************
		// Constructor
		//**************************************************************************************
		public PointGraphic(double value, int posGraphic)
		{
			setValue(value);
			setPosGraphic(posGraphic);
		}

		//**************************************************************************************
		// Settings element.
		//**************************************************************************************
		public void setValue(double value)
		{
			this.value = value;
		}

		public void setPosGraphic(int posGraphic)
		{
			this.posGraphic = posGraphic;
		}

		//**************************************************************************************
		// Recovery element.
		//**************************************************************************************
		public double getValue()
		{
			return value;
		}
		public int getPosGraphic()
		{
			return posGraphic;
		}
	}

// *********************************************************************************************
// Class response to record a complete box with all the information values
// statistics to paint it.
// *********************************************************************************************
	class BoxGraphic
	{
		/**
		 * The summary numbers of one box plus its 1-based group position, as filled by
		 * getDataGraphic and read by getDataBoxPlot. No ordering among the values is checked, so
		 * the drawn shape follows whatever values are stored.
		 */
		private double minValue;
		private double maxValue;
		private double lowerCuartil;
		private double upperCuartil;
		private double median;
		private int posGraphic;

		//**************************************************************************************
		// Constructor
		//**************************************************************************************
		public BoxGraphic(double minValue, double maxValue, double lowerCuartil, double upperCuartil, double median, int posGraphic)
		{
			setMinValue(minValue);
			setMaxValue(maxValue);
			setLowerCuartil(lowerCuartil);
			setUpperCuartil(upperCuartil);
			setMedian(median);
			setPosGraphic(posGraphic);
		}

		//**************************************************************************************
		// Settings element.
		//**************************************************************************************
		public void setMinValue(double minValue)
		{
			this.minValue = minValue;
		}

		public void setMaxValue(double maxValue)
		{
			this.maxValue = maxValue;
		}

		public void setLowerCuartil(double lowerCuartil)
		{
			this.lowerCuartil = lowerCuartil;
		}

		public void setUpperCuartil(double upperCuartil)
		{
			this.upperCuartil = upperCuartil;
		}

		public void setMedian(double median)
		{
			this.median = median;
		}

		public void setPosGraphic(int posGraphic)
		{
			this.posGraphic = posGraphic;
		}

		//**************************************************************************************
		// Recovery element.
		//**************************************************************************************
		public double getMinValue()
		{
			return minValue;
		}

		public double getMaxValue()
		{
			return maxValue;
		}

		public double getLowerCuartil()
		{
			return lowerCuartil;
		}

		public double getUpperCuartil()
		{
			return upperCuartil;
		}

		public double getMedian()
		{
			return median;
		}

		public int getPosGraphic()
		{
			return posGraphic;
		}
	}
}
