/*
 * Checks player handling: a join resets and registers the player, a quit unregisters them, and
 * logins during play are kicked. It also checks that the server list shows the map coloured by
 * state and that /stats and /map answer.
 */
package me.tordanor.freezetag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

public class PlayersTest extends ServerTest {

	@Test
	void joinResetsThePlayerAndQuitUnregisters() {
		run("join alice");
		assertTrue(saw("[inventory alice] cleared") && saw("[broadcast] alice joined the game."));
		assertTrue(saw("[teleport alice] " + Match.getCurrentMatch().getMap().getMainSpawn().getLocation()));
		assertEquals(GameMode.ADVENTURE, tagger("alice").getPlayer().getGameMode());
		run("quit alice");
		assertTrue(saw("[broadcast] alice left the game."));
		assertNull(tagger("alice"));
	}

	@Test
	void aLoginIsKickedOnlyWhilePlaying() {
		play("alice", "bob");
		run("join carol");
		assertTrue(saw("[kick carol] The match is already in progress!"));
		// The kicked login is not online and gets no Tagger.
		assertEquals(2, Bukkit.getOnlinePlayers().length);
		assertNull(tagger("carol"));
	}

	@Test
	void pingShowsTheMapColouredByTheState() {
		final String map = Match.getCurrentMatch().getMap().getName();
		run("ping");
		// The map shows GREEN while the match is starting and YELLOW once it is playing.
		assertTrue(saw("[motd] GREEN Playing " + map));
		play("alice", "bob");
		run("ping");
		assertTrue(saw("[motd] YELLOW Playing " + map));
	}

	@Test
	void statsNeedAPlayerAndTheDatabase() {
		// The console is refused first; with the database off, a player is told that stats are
		// disabled.
		run("/stats", "join alice", "alice /stats");
		assertTrue(saw("[to console] The console doesn't have stats!"));
		assertTrue(saw("[to alice] Stats disabled!"));
	}

	@Test
	void mapTellsTheCurrentMap() {
		run("join alice", "alice /map");
		assertTrue(saw("[to alice] Map: " + Match.getCurrentMatch().getMap().getName()));
	}
}
