/*
 * Counts down to a freeze tag match, announcing every fifth second and each of the last four, then
 * starts the match or, with too few players online, launches a fresh 20-second countdown of the
 * same kind. Starting sends each player to a random spawn, starts a 120-second MatchTimer, marks
 * the match PLAYING, restores health, sets adventure mode and announces the chosen tagger.
 */
package me.tordanor.freezetag.Countdowns;

import me.tordanor.Countdown;
import me.tordanor.CountdownMethods;
import me.tordanor.freezetag.Config;
import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.map.Spawn;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.MatchState;
import me.tordanor.freezetag.user.Tagger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class MatchStartCountdown extends Countdown {

	/**
	 * When true, the match starts even below the minimum player count.
	 */
	boolean override;

	@Override
	public void onEnd() {
		if (Bukkit.getOnlinePlayers().length < Config.getMinPlayers()) {
			if (override) {
				start();
			} else {
				Bukkit.broadcastMessage(ChatColor.RED
						+ "Not enough players! Extending countdown...");
				CountdownMethods.start(new MatchStartCountdown(),
						FreezeTag.getInstance(), 20);
			}
		} else {
			start();
		}
	}

	@Override
	public void tick(int secs) {
		if (secs % 5 == 0 || secs < 5) {
			Bukkit.broadcastMessage(ChatColor.DARK_AQUA + "Starting in " + secs
					+ ChatColor.DARK_AQUA
					+ " second" + (secs == 1 ? "" : "s") + "!");
		}
	}

	public void start() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			Spawn spawn = Match.getCurrentMatch().getMap().getRandomSpawn();
			spawn.teleport(player);
		}

		CountdownMethods.start(new MatchTimer(), FreezeTag.getInstance(), 120);
		Match.getCurrentMatch().setState(MatchState.PLAYING);

		for (Player player : Bukkit.getOnlinePlayers()) {
			player.setHealth(player.getMaxHealth());
			player.setGameMode(GameMode.ADVENTURE);
		}

		Tagger tagger = Match.getCurrentMatch().chooseTagger();

		Bukkit.broadcastMessage(ChatColor.BLACK + tagger.getPlayer().getName()
				+ ChatColor.RED + " has been chosen as the tagger!");

	}

}
