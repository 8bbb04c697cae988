/*
 * Runs a match's play time: each tick adds one second to the match length and announces the last
 * nine seconds. At the end it announces the winner, updates stats, clears every Tagger's frozen
 * and tagger flags, marks the match ENDED, and starts a 15-second RestartCountdown when no maps
 * remain or a MapCycleCountdown otherwise.
 */
package me.tordanor.freezetag.Countdowns;

import me.tordanor.Countdown;
import me.tordanor.CountdownMethods;
import me.tordanor.freezetag.Config;
import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.MatchState;
import me.tordanor.freezetag.user.PlayerType;
import me.tordanor.freezetag.user.Tagger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class MatchTimer extends Countdown {

	@Override
	public void onEnd() {

		// Stats change only with the database, and for RUNNERS or TAGGERS; taggers are reset
		// below either way.
		PlayerType winner = Match.getCurrentMatch().getWinner();

		// Any winner other than RUNNERS, TAGGERS included, gets the tagger-win message.
		if (winner == PlayerType.RUNNERS) {
			Bukkit.broadcastMessage(ChatColor.RED
					+ "Not all of the runners have been frozen! Runners win!");
		} else {
			Bukkit.broadcastMessage(ChatColor.RED
					+ "All runners were frozen! The tagger wins!");
		}

		// With RUNNERS winning, the tagger gets a loss and everyone else a win; with TAGGERS
		// winning, the reverse.
		for (Tagger t : Tagger.getTaggers()) {
			if (Config.isDatabase() && winner == PlayerType.RUNNERS) {
				if (t.isTagger()) {
					t.addLoss();
				} else {
					t.addWin();
				}
			} else if (Config.isDatabase() && winner == PlayerType.TAGGERS) {
				if (t.isTagger()) {
					t.addWin();
				} else {
					t.addLoss();
				}
			}
			t.setFrozen(false);
			t.setTagger(false);
		}

		Match.getCurrentMatch().setState(MatchState.ENDED);

		if (!Match.moreMaps()) {
			CountdownMethods.start(new RestartCountdown(),
					FreezeTag.getInstance(), 15);
		} else {
			CountdownMethods.start(new MapCycleCountdown(),
					FreezeTag.getInstance(), 15);
		}
	}

	@Override
	public void tick(int secs) {

		Match.getCurrentMatch().setMatchLength(
				Match.getCurrentMatch().getMatchLength() + 1);

		if (secs < 10) {
			Bukkit.broadcastMessage(ChatColor.RED + "" + secs
					+ ChatColor.BLACK + " seconds remain!");
		}
	}

}
