package com.drarevio.stat.graphics;

/**
 * Chart panels redrawn from DialogGraficoOpciones (headers, axis titles, axis limits, direction,
 * scale and class count) and DialogGraficoOpciones2 (header and scale).
 */
public interface PanelGenericoGrafico {

	public void actualizar (String cab1, String cab2, String titX, String titY,
							String fromX, String toX, String byX, String fromY, String toY, String byY,
							boolean horiz, boolean val, int clases);

	public void actualizar (String cab1, boolean horiz);

	public void abs_rel(boolean abs);

}
