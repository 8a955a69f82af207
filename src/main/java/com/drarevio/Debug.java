package com.drarevio;

/**
 * La clase debug sirve como punto unico para los mensajes que indican el progreso 
 * del programa.
 */
public class Debug {

	/**
	 * Constructor vacio
	 *
	 */
	public Debug() {
	
		}
		
		/**
		 * Recibe un mensaje de depuracion. Actualmente no lo muestra.
		 * 
		 * @param output	Mensaje de depuracion.
		 */
		public static void stringOutput(String output) {
		}

}
