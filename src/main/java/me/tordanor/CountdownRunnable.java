/*
 * Drives a Countdown once per second on the Bukkit main thread: start schedules this with a
 * 20-tick period and calls onStart, run reports each remaining second to tick, and cancel calls
 * onCancel before stopping the task.
 */
package me.tordanor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class CountdownRunnable implements Runnable {

	Countdown countdown;
	Plugin plugin;
	int taskId;
	int secondsLeft;

	public CountdownRunnable(Countdown countdown, Plugin plugin) {
		this.countdown = countdown;
		this.plugin = plugin;
	}

	public CountdownRunnable start(int seconds) {
		this.secondsLeft = seconds;
		this.taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin,
				this, 0L, 20L);

		countdown.onStart(seconds);

		return this;
	}

	public void stop() {
		Bukkit.getScheduler().cancelTask(taskId);
	}

	public void cancel() {
		countdown.onCancel();

		this.stop();
	}

	public void run() {
		// Starting from 3, ticks receive 3, 2 and 1, and the fourth run calls onEnd and cancels
		// its own task.
		if (secondsLeft > 0) {
			countdown.tick(secondsLeft);

			secondsLeft--;
		} else {
			countdown.onEnd();

			stop();
		}
	}

	public Countdown getCountdown() {
		return this.countdown;
	}

	public int getSecondsLeft() {
		return this.secondsLeft;
	}

	public void setSecondsLeft(int secondsLeft) {
		this.secondsLeft = secondsLeft;
	}

}
