/*
 * Reports an error by printing the exception's stack trace to standard output; the id argument is
 * not used.
 */
package com.drarevio.ui;

public class ErrorManager {

	public static void error(String id, Exception ex) {
		ex.printStackTrace(System.out);
	}
}
