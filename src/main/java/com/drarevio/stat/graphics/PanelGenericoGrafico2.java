/*
 * Contract for chart panels refreshed with a header, axis titles, four series names and a total,
 * or reversed.
 */
package com.drarevio.stat.graphics;

public interface PanelGenericoGrafico2 {

	public void actualizar (String cabecera, String eje_x, String eje_y,
							String serie1, String serie2, String serie3, String serie4, int total, boolean first);

	public void actualizar (String cabecera, boolean first);

	public void reverse(boolean reversa);

}
