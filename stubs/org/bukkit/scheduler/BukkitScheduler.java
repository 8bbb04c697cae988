// Stand-in for Bukkit's scheduler: repeating tasks run on the stand-in server's ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	static class Task {
		Runnable runnable;
		long nextTick;
		long period;
	}

	/**
	 * Task ids are unique within the JVM, as on a real server, even when tests start several servers.
	 */
	static int lastId;

	final Map<Integer, Task> tasks = new LinkedHashMap<>();
	long currentTick;

	/**
	 * The first run comes delay ticks on (a delay of 0 on the next tick), then one each period.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.nextTick = currentTick + Math.max(delay, 1);
		task.period = period;
		tasks.put(++lastId, task);
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public boolean isQueued(int taskId) {
		return tasks.containsKey(taskId);
	}

	/**
	 * One server tick: each task that is due runs; a task that throws is reported and keeps its schedule.
	 */
	public void tick() {
		currentTick++;
		for (int id : new ArrayList<>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task != null && task.nextTick <= currentTick) {
				task.nextTick += task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					Bukkit.getServer().error("Task #" + id + " generated an exception", e);
				}
			}
		}
	}

}
