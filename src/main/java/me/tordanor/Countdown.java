package me.tordanor;

/**
 * 
 * Countdown class that other countdowns should extend.
 *
 */
public abstract class Countdown {

	public void onStart(int sec) {
	}

	public abstract void onEnd();

	/**
	 * Called once per second with the seconds left, from the start value down to 1.
	 */
	public void tick(int secs) {
	}

	public void onCancel() {
	}

}
