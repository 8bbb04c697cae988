/*
 * Checks the rules of play: a tag freezes, a runner's hit unfreezes, frozen players are held in
 * place, and freezing the last runner wins for the taggers. Hits, block changes, items, hunger and
 * other game modes are cancelled. It also checks role-tagged chat, respawn and present drops.
 */
package me.tordanor.freezetag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.ServerTest;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class PlayTest extends ServerTest {

	static Player player(final String name) {
		// tagger gives null for an unknown name, so this throws in that case.
		return tagger(name).getPlayer();
	}

	@Test
	void aTagFreezesAndARunnerUnfreezes() {
		play("alice", "bob", "carol");
		final List<String> r = roles();
		// The third player moves far off, out of particle range, so it sees no particles.
		run(r.get(2) + " move 100 70 100", r.get(0) + " hit " + r.get(1));
		assertTrue(tagger(r.get(1)).isFrozen());
		assertTrue(saw("[FreezeTag] " + r.get(0) + " froze " + r.get(1)) && saw("[damage " + r.get(1) + "] 0.0"));
		// SNOWBALL is the Particle behind ParticleEffect.SNOWBALL_POOF. It is shown to the tagger
		// and to the frozen player, both within range.
		assertTrue(saw("[particle " + r.get(0) + "] 2 SNOWBALL at " + player(r.get(1)).getLocation() + " offset 0.0,1.0,0.0 speed 0.5"));
		assertTrue(saw("[particle " + r.get(1) + "] 2 SNOWBALL"));
		assertFalse(saw("[particle " + r.get(2) + "]"));
		seen.clear();
		// A tagger on a frozen player, and a runner on the tagger, do nothing.
		run(r.get(0) + " hit " + r.get(1), r.get(2) + " hit " + r.get(0));
		assertFalse(saw("froze"));
		run(r.get(2) + " hit " + r.get(1));
		assertFalse(tagger(r.get(1)).isFrozen());
		assertTrue(saw(r.get(2) + " unfroze " + r.get(1)) && saw("[particle " + r.get(1) + "] 2 FLAME"));
	}

	@Test
	void hitsOutsidePlayingAreCancelled() {
		run("join alice", "join bob", "alice hit bob");
		// Before the start countdown ends the match is not PLAYING, so the hit is cancelled and
		// deals no damage.
		assertTrue(saw("[cancelled] alice hit"));
		assertFalse(saw("[damage"));
	}

	@Test
	void freezingTheLastRunnerWinsForTheTaggers() {
		play("alice", "bob");
		run(roles().get(0) + " hit " + roles().get(1));
		assertTrue(saw("All runners were frozen! Taggers win!"));
		// Left running, the timer would count its last seconds about 110 s on.
		seconds(115);
		// The early win goes straight into the 15-second map cycle.
		assertTrue(saw("Next map in 15 seconds!") && saw("[world] match-1 loaded"));
		assertFalse(saw("seconds remain!"));
	}

	@Test
	void frozenPlayersAreHeld() {
		play("alice", "bob", "carol");
		final List<String> r = roles();
		run(r.get(0) + " hit " + r.get(1));
		final Location from = player(r.get(1)).getLocation();
		// A move of three blocks along X changes X, so the move is undone by a teleport back to
		// where the player stood.
		run(r.get(1) + " move " + (from.getX() + 3) + " " + from.getY() + " " + from.getZ());
		assertEquals(from.getX(), player(r.get(1)).getLocation().getX());
		assertTrue(saw("[teleport " + r.get(1) + "] " + from));
		// A move that keeps X and Z is not held.
		run(r.get(1) + " move " + from.getX() + " " + (from.getY() + 1) + " " + from.getZ());
		assertEquals(from.getY() + 1, player(r.get(1)).getLocation().getY());
		run(r.get(2) + " move 30 70 30");
		assertEquals(30.0, player(r.get(2)).getLocation().getX());
	}

	@Test
	void theRulesCancelHungerBlocksItemsAndOtherGameModes() {
		run("join alice");
		// Each action is tried by a player who has only joined, and each one must be cancelled.
		for (final String action : new String[] { "break", "place", "interact", "drop", "click", "hunger" }) {
			run("alice " + action);
			assertTrue(saw("[cancelled] alice " + action), action);
		}
		// Creative is refused and adventure is allowed, which leaves the player in adventure.
		run("alice gamemode creative", "alice gamemode adventure");
		assertTrue(saw("[gamemode alice] CREATIVE cancelled"));
		assertEquals(GameMode.ADVENTURE, player("alice").getGameMode());
	}

	@Test
	void chatShowsTheRole() {
		play("alice", "bob");
		// A % in the text must come through as typed and not be read as part of the chat format.
		run(roles().get(0) + " chat hi", roles().get(1) + " chat 100% yo");
		assertTrue(saw("[chat] <[Tagger]" + roles().get(0) + ">: hi"));
		assertTrue(saw("[chat] <[Runner]" + roles().get(1) + ">: 100% yo"));
	}

	@Test
	void respawnIsAtTheMainSpawn() {
		run("join alice", "alice move 50 64 50");
		seen.clear();
		run("alice respawn");
		assertTrue(saw("[teleport alice] " + Match.getCurrentMatch().getMap().getMainSpawn().getLocation()));
	}

	@Test
	void presentsDropOnlyWhilePlaying() {
		run("join alice", "join bob");
		// Just short of the 30-second start, nothing has dropped yet.
		seconds(29);
		assertFalse(saw("[drop]"));
		// Then it waits in 3-second steps, up to 300 seconds, for the first drop.
		for (int i = 0; i < 100 && !saw("[drop]"); i++) {
			seconds(3);
		}
		final int drop = seen.indexOf(seen.stream().filter(line -> line.startsWith("[drop]")).findFirst().get());
		// The message after the drop names the player it landed by.
		final String name = seen.get(drop + 1).replaceAll("\\[to (\\w+)\\] A present from the sky has landed\\.\\.\\.", "$1");
		final Location at = player(name).getLocation();
		// The present is one potion named Swiftness Brew, five blocks above that player.
		assertEquals("[drop] 1 POTION:16386 \"Swiftness Brew\" at " + new Location(at.getWorld(), at.getX(), at.getY() + 5, at.getZ()), seen.get(drop));
	}
}
