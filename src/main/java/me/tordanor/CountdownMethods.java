/*
 * Tracks started countdowns in one static list that all callers share. start wraps the countdown
 * in a CountdownRunnable, starts it for the given seconds and records it. getRunning first drops
 * each runnable whose task the scheduler no longer has queued, then returns a copy, and cancel and
 * cancelAll walk that copy.
 */
package me.tordanor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Starts countdowns and keeps the running ones, so they can be cancelled by class or all at once.
 */
public class CountdownMethods {

	static List<CountdownRunnable> running = new ArrayList<>();

	public static void start(Countdown countdown, Plugin plugin, int seconds) {
		running.add(new CountdownRunnable(countdown, plugin).start(seconds));
	}

	/**
	 * Cancels each running countdown of the same class as the one given, which may be a fresh
	 * instance.
	 */
	public static void cancel(Countdown countdown) {
		for (CountdownRunnable runnable : getRunning()) {
			// The classes must be equal, so a subclass of the given countdown's class is left
			// running.
			if (runnable.getCountdown().getClass() == countdown.getClass()) {
				runnable.cancel();
			}
		}
	}

	public static void cancelAll() {
		for (CountdownRunnable runnable : getRunning()) {
			runnable.cancel();
		}
	}

	/**
	 * A countdown that has ended or was cancelled no longer has its task queued, and is dropped.
	 */
	static List<CountdownRunnable> getRunning() {
		running.removeIf(runnable -> !Bukkit.getScheduler().isQueued(runnable.taskId));
		return new ArrayList<>(running);
	}

}
