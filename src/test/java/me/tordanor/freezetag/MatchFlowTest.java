package me.tordanor.freezetag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.tordanor.CountdownMethods;
import me.tordanor.freezetag.Countdowns.RestartCountdown;
import me.tordanor.freezetag.map.Map;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.MatchState;
import me.tordanor.freezetag.match.ServerTest;
import me.tordanor.freezetag.user.Tagger;
import me.tordanor.freezetag.utils.FileUtils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class MatchFlowTest extends ServerTest {

	@Test
	void tooFewPlayersExtendTheStartCountdown() {
		run("join alice");
		// One player is below the two that the default config asks for, so after 30 seconds the
		// countdown announces 20 more instead of starting the match.
		seconds(31);
		assertTrue(saw("Not enough players! Extending countdown..."));
		assertTrue(saw("Starting in 20 seconds!"));
		assertEquals(MatchState.STARTING, state());
	}

	@Test
	void theStartCountdownStartsTheMatch() {
		run("join alice", "join bob");
		// Lowered so that the checks below prove the start heals everyone back to 20.
		Bukkit.getOnlinePlayers()[0].setHealth(5.0);
		seconds(31);
		assertTrue(saw("Starting in 25 seconds!") && saw("Starting in 4 seconds!") && saw("Starting in 1 second!"));
		// Announced on multiples of five and below five, so 6 never is.
		assertFalse(saw("Starting in 6 seconds!"));
		assertEquals(MatchState.PLAYING, state());
		assertTrue(saw(roles().get(0) + " has been chosen as the tagger!"));
		assertEquals(1, Tagger.getTaggers().stream().filter(Tagger::isTagger).count());
		for (final Player player : Bukkit.getOnlinePlayers()) {
			assertEquals(20.0, player.getHealth());
			assertEquals(GameMode.ADVENTURE, player.getGameMode());
		}
	}

	@Test
	void theMatchTimerEndsTheMatchAndTheNextMapFollows() {
		play("alice", "bob");
		final Map first = Match.getCurrentMatch().getMap();
		seconds(120);
		assertTrue(saw("9 seconds remain!"));
		assertFalse(saw("10 seconds remain!"));
		assertTrue(saw("Not all of the runners have been frozen! Runners win!"));
		assertEquals(MatchState.ENDED, state());
		assertTrue(Tagger.getTaggers().stream().noneMatch(t -> t.isTagger() || t.isFrozen()));
		assertTrue(saw("Next map in 15 seconds!"));
		seen.clear();
		// Sixteen seconds play the 15-second map cycle out: the second map is copied to match-1
		// and loaded, and the players are sent to its main spawn.
		seconds(16);
		assertNotEquals(first, Match.getCurrentMatch().getMap());
		assertTrue(new File("match-1/map.xml").exists() && saw("[world] match-1 loaded"));
		assertTrue(saw("[teleport alice] " + Match.getCurrentMatch().getMap().getMainSpawn().getLocation()));
		assertEquals(MatchState.STARTING, state());
		assertTrue(saw("Starting in 30 seconds!"));
	}

	@Test
	void aMapThatCanNotBeCopiedIsNotPlayed() {
		play("alice", "bob");
		// The next start copies the sample maps again.
		FileUtils.deleteFolder(new File("maps"));
		// The timer plus the map cycle; the next map's copy then fails because maps is gone.
		seconds(120 + 16);
		assertTrue(saw("NoSuchFileException"));
		assertFalse(saw("[world] match-1"));
		// The failed copy is meant to show as an error here, so the check after each test is spared.
		seen.clear();
	}

	@Test
	void afterTheLastMapTheServerRestarts() {
		play("alice", "bob");
		// Both maps in turn: the timer, the map cycle, and the second start countdown and timer.
		// With no map left, the restart countdown follows.
		seconds(120 + 16 + 31 + 120);
		assertTrue(saw("Restarting in 15 seconds!"));
		seconds(16);
		assertTrue(saw("Server restarting!"));
		assertTrue(saw("[kick alice] Server restarting! Rejoin!") && saw("[kick bob] Server restarting! Rejoin!"));
		assertEquals(0, Bukkit.getOnlinePlayers().length);
		// Every player is kicked, the server stops, and seconds() stops ticking.
		assertFalse(server.isRunning());
	}

	@Test
	void startNeedsThePermissionAndTheStartingState() {
		run("join alice", "join bob", "bob /start 5");
		assertTrue(saw("[to bob] You don't have permission."));
		// As an operator, alice passes the check, and /start 5 shortens the start countdown to 5
		// seconds.
		run("op alice", "alice /start 5");
		seconds(6);
		assertTrue(saw("Starting in 5 seconds!"));
		assertFalse(saw("Starting in 25 seconds!"));
		assertEquals(MatchState.PLAYING, state());
		seen.clear();
		// Once the match is PLAYING, /start begins no countdown, so nothing is announced.
		run("alice /start 5");
		seconds(2);
		assertFalse(saw("Starting in"));
	}

	@Test
	void cancelStopsEveryCountdown() {
		run("join alice", "/cancel");
		assertTrue(saw("All countdowns cancelled"));
		seen.clear();
		seconds(40);
		// Not one line in 40 seconds, so the start countdown did not come back.
		assertTrue(seen.isEmpty(), String.join("\n", seen));
	}

	@Test
	void cancelByClassLeavesTheOtherCountdowns() {
		CountdownMethods.start(new RestartCountdown(), FreezeTag.getInstance(), 20);
		// A fresh instance matches by class, so the restart countdown stops while the start
		// countdown goes on.
		CountdownMethods.cancel(new RestartCountdown());
		seconds(6);
		assertFalse(saw("Restarting in"));
		assertTrue(saw("Starting in 25 seconds!"));
	}

	@Test
	void restartNeedsANumber() {
		run("join alice", "op alice", "alice /restart");
		assertTrue(saw("[to alice] Too few arguments. Usage: /restart <seconds>"));
		run("alice /restart soon");
		assertTrue(saw("[to alice] Provide an actual number for the seconds!"));
		run("join bob", "bob /restart 3");
		assertTrue(saw("[to bob] You don't have permission."));
		seconds(10);
		assertFalse(saw("Starting in 25 seconds!"));
		assertTrue(server.isRunning());
		// The console passes the permission check that bob failed.
		run("/restart 3");
		seconds(4);
		assertTrue(saw("Restarting in 3 seconds!") && saw("[kick bob] Server restarting! Rejoin!"));
		assertFalse(server.isRunning());
	}
}
