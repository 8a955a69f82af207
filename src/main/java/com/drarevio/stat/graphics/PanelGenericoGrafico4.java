/*
 * Contract for panels refreshed with titles, four series names, total, digits, bar width and
 * color.
 */
package com.drarevio.stat.graphics;

public interface PanelGenericoGrafico4 {

	public void actualizar (String cabecera, String titX, String titY, String serie1,
							String serie2, String serie3, String serie4, int total, int dig,double anchobarra, int color);

}
