package com.drarevio.ui;

/**
 * Class that acts like a thread to inicialize the splash screen class
 * 
 */
class SplashThread extends Thread {

	private int delay = 2000;

	public SplashThread() {
		super();
		delay = 2000;
	} // End of SplashThread()

	public SplashThread(final int _delay) {
		super();
		delay = _delay;
	} // End of SplashThread() with delay specfication

	public void run() {

		SplashScreen splash = new SplashScreen();
		splash.init();
		splash.showSplashScreen();

		try {
			// The splash stays up for delay milliseconds (default 2000); an interrupt ends the
			// wait early and the splash is hidden at once.
			Thread.sleep(delay);
		} catch (InterruptedException e) {
		}
		splash.hideSplashScreen();
	} // End of run()
}
