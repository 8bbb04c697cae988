/*
 * Output of every server lands in seen, which saw searches by substring. noErrors then fails any
 * test whose output holds [error] and lists all of that output. run, seconds and play drive the
 * server, while tagger, roles and state read the shared static game state.
 */
package me.tordanor.freezetag.match;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.tordanor.freezetag.user.Tagger;
import me.tordanor.freezetag.utils.FileUtils;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Each test enables the plug-in in a new stand-in server, in the working directory that holds the
 * sample maps, and plays it through console lines and ticks.
 */
public abstract class ServerTest {

	protected final List<String> seen = new ArrayList<>();
	protected Server server;

	/**
	 * The config.yml written before the start; null leaves none, so the defaults are written.
	 */
	protected String config() {
		return null;
	}

	@BeforeEach
	protected void start() throws Exception {
		if (!new File("maps").exists()) {
			// Copied only when absent, so a test that deletes maps gets them back at the next
			// start.
			FileUtils.copyFolder(new File(System.getProperty("basedir"), "server/maps"), new File("maps"));
		}
		final File file = new File("plugins/FreezeTag/config.yml");
		// Deleted every time, so one test's config, such as StatsTest's, never carries into the
		// next.
		file.delete();
		if (config() != null) {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config());
		}
		// What one JVM keeps between servers: the players and the map index.
		Tagger.taggers.clear();
		Match.matchId = 0;
		seen.clear();
		server = new Server(seen::add);
		server.enable();
	}

	@AfterEach
	void noErrors() {
		assertFalse(saw("[error]"), String.join("\n", seen));
	}

	protected void run(final String... lines) {
		for (final String line : lines) {
			server.handle(line);
		}
	}

	protected void seconds(final int seconds) {
		// 20 ticks make a second; this stops early once the server shuts down, as it does after a
		// restart.
		for (int i = 0; i < seconds * 20 && server.isRunning(); i++) {
			server.tick();
		}
	}

	protected boolean saw(final String text) {
		return seen.stream().anyMatch(line -> line.contains(text));
	}

	/**
	 * Joins the players and plays the start countdown out, so the match is PLAYING.
	 */
	protected void play(final String... names) {
		for (final String name : names) {
			run("join " + name);
		}
		seconds(31);
	}

	protected static Tagger tagger(final String name) {
		// Null when no registered player has that name, as after a quit or a refused login.
		return Tagger.getTaggers().stream().filter(t -> t.getPlayer().getName().equals(name)).findFirst().orElse(null);
	}

	/**
	 * The players' names, the chosen tagger first.
	 */
	protected static List<String> roles() {
		final List<String> names = new ArrayList<>();
		for (final Tagger t : Tagger.getTaggers()) {
			// The tagger goes to the front and the rest are appended: bob, alice (tagger), carol
			// gives alice, bob, carol.
			names.add(t.isTagger() ? 0 : names.size(), t.getPlayer().getName());
		}
		return names;
	}

	protected static MatchState state() {
		return Match.getCurrentMatch().getState();
	}
}
