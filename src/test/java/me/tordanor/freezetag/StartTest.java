/*
 * Checks what enabling leaves behind: the default config, both sample maps, and the first map
 * copied and loaded as world match-0 with its three spawns. The match is STARTING and its
 * countdown announces 30. Leftover match folders are cleared on enable.
 */
package me.tordanor.freezetag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.MatchState;
import me.tordanor.freezetag.match.ServerTest;

import org.junit.jupiter.api.Test;

public class StartTest extends ServerTest {

	@Test
	void enablingStartsTheFirstMatch() throws Exception {
		assertTrue(Files.readString(new File("plugins/FreezeTag/config.yml").toPath()).contains("minplayers: 2"));
		assertEquals(2, FreezeTag.getInstance().maps.size());
		assertTrue(new File("match-0/level.dat").exists() && new File("match-0/region").isDirectory());
		assertTrue(saw("[world] match-0 loaded"));
		assertEquals(3, Match.getCurrentMatch().getMap().getSpawns().size());
		assertEquals("match-0", Match.getCurrentMatch().getMap().getMainSpawn().getLocation().getWorld().getName());
		assertEquals(MatchState.STARTING, state());
		seconds(1);
		assertTrue(saw("Starting in 30 seconds!"));
	}

	@Test
	void startRemovesTheMatchFoldersOfAnEarlierRun() throws Exception {
		// Leftovers of an earlier run: another match folder and a stray file in match-0.
		new File("match-5/region").mkdirs();
		Files.writeString(new File("match-0/stale").toPath(), "");
		// A second enable, after the one JUnit ran, so this one meets the leftovers.
		start();
		assertFalse(new File("match-5").exists());
		assertFalse(new File("match-0/stale").exists());
		assertTrue(new File("match-0/map.xml").exists());
	}
}
