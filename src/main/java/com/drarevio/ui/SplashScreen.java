package com.drarevio.ui;

import com.drarevio.Misc;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Class for the splash screen that appears while the application is loading
 * 
 */
class SplashScreen extends JWindow {

	// Image that takes the whole window
	JLabel lblSplashImage = new JLabel(new ImageIcon(Misc.getAppPath()
			+ "/images/portada.gif"));

	public SplashScreen() {
		// The window is owned by the application's main frame.
		super(RunApp.frame);
	}

	/**
	 * Must be called before showSplashScreen so the image and position are set.
	 */
	public void init() {
		getContentPane().add(lblSplashImage);
		pack();
		// Overrides the packed size with a fixed 486x410, which the centering below uses; on a
		// 1024x768 screen the window sits at (269, 179).
		setSize(new Dimension(486, 410));
		setLocation((RunApp.screenSize.width - getWidth()) / 2,
				(RunApp.screenSize.height - getHeight()) / 2);
	} // End of init();

	public void showSplashScreen() {
		setVisible(true);
		show();
	} // End of showSplashScreen();

	public void hideSplashScreen() {
		hide();
		setVisible(false);
		dispose();
	} // End of hideSplashScreen();
}
