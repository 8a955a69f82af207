package com.drarevio.stat.graphics;

/**
 * Time series charts redrawn with headers, titles, Y axis limits and the prediction method and
 * its parameters.
 */
public interface PanelGenericoGrafico5 {

	public void actualizar (String strHead1, String strHead2, String strTitleX, String strTitleY,
							String fromY, String toY, String byY, int intOptionSelected, int intMovilMeanS,
							double dblExponentialAlpha, double dblExponentialTwoParamAlpha,
							double dblExponentialTwoParamBeta);

}
