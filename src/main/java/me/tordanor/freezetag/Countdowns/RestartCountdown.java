/*
 * Counts down to a server shutdown, announcing every fifth second and each of the last four, then
 * kicks every online player with a rejoin message and shuts the server down.
 */
package me.tordanor.freezetag.Countdowns;

import me.tordanor.Countdown;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class RestartCountdown extends Countdown {

	@Override
	public void onEnd() {
		Bukkit.broadcastMessage(ChatColor.RED + "Server restarting!");

		for (Player player : Bukkit.getOnlinePlayers()) {
			player.kickPlayer(ChatColor.RED + "Server restarting! Rejoin!");
		}

		Bukkit.shutdown();
	}

	@Override
	public void tick(int secs) {
		if (secs % 5 == 0 || secs < 5) {
			Bukkit.broadcastMessage(ChatColor.RED + "Restarting in "
					+ ChatColor.BLACK + secs
					+ ChatColor.RED + " seconds!");
		}
	}

}
