/*
 * Counts down before the next map and broadcasts the seconds left in red.
 */
package me.tordanor.freezetag.Countdowns;

import me.tordanor.Countdown;
import me.tordanor.freezetag.match.Match;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class MapCycleCountdown extends Countdown {

	@Override
	public void onEnd() {
		// Started only while Match.moreMaps() holds, so the next map's match starts here.
		Match.rotate();
	}

	@Override
	public void tick(int secs) {
		// Same schedule as the restart countdown: multiples of five and the last four seconds.
		if (secs % 5 == 0 || secs < 5) {
			// Starting from 15 this prints 15, 10, 5, 4, 3, 2 and 1, and also 0 if tick is given
			// 0.
			Bukkit.broadcastMessage(ChatColor.RED + "Next map in "
					+ ChatColor.BLACK + secs
					+ ChatColor.RED + " seconds!");
		}
	}

}
