/*
 * Checks the stats stored in MongoDB: a first join makes a record with every count at zero, and a
 * later join is counted. Freezes and unfreezes are stored and shown by /stats, and the end of the
 * match adds wins and losses.
 */
package me.tordanor.freezetag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mongodb.DBObject;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.tordanor.freezetag.database.StatUtils;
import me.tordanor.freezetag.match.ServerTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * With database: true, against mongo-java-server where the plug-in's MongoClient looks.
 */
public class StatsTest extends ServerTest {

	MongoServer mongo;

	@Override
	protected String config() {
		return "database: true\n";
	}

	@Override
	@BeforeEach
	protected void start() throws Exception {
		mongo = new MongoServer(new MemoryBackend());
		// Bound before super.start(), since enabling opens the client.
		mongo.bind("127.0.0.1", 27017);
		super.start();
	}

	@AfterEach
	void stopMongo() {
		// Both are stopped after each test, so the next test can bind the port again.
		FreezeTag.getInstance().getClient().close();
		mongo.shutdownNow();
	}

	@Test
	void theFirstJoinMakesTheRecordAndLaterJoinsCount() throws Exception {
		assertEquals("database: true\n", Files.readString(new File("plugins/FreezeTag/config.yml").toPath()));
		run("join alice");
		assertTrue(saw("[to alice] Welcome to FreezeTag by Frostbyte!") && saw("[to alice] Use /stats to see your stats."));
		final DBObject record = StatUtils.getDbObject("alice");
		for (final String field : new String[] { "freezes", "unfreezes", "wins", "losses", "joins" }) {
			assertEquals(0, record.get(field), field);
		}
		// The rejoin is the first join counted; the first join only made the record.
		run("quit alice", "join alice", "alice /stats");
		assertTrue(saw("[to alice] You have joined 1 times!"));
		assertEquals(1, tagger("alice").getJoins());
		assertTrue(saw("[to alice] Freezes: 0") && saw("[to alice] UnFreezes: 0") && saw("[to alice] Server joins: 1"));
	}

	@Test
	void freezesUnfreezesWinsAndLossesAreStored() {
		play("alice", "bob", "carol");
		final List<String> r = roles();
		run(r.get(0) + " hit " + r.get(1), r.get(2) + " hit " + r.get(1));
		assertEquals(1, tagger(r.get(0)).getFreezes());
		// The frozen runner also has one freeze, like the tagger who froze it.
		assertEquals(1, tagger(r.get(1)).getFreezes());
		// The unfreeze goes to the runner who helped, as that runner's /stats shows.
		assertEquals(0, tagger(r.get(1)).getUnFreezes());
		run(r.get(2) + " /stats");
		assertTrue(saw("[to " + r.get(2) + "] UnFreezes: 1"));
		// The timer ends with the runner unfrozen, so the runners win: the tagger gets a loss and
		// the runner a win.
		seconds(120);
		assertEquals(1, tagger(r.get(0)).getLosses());
		assertEquals(0, tagger(r.get(0)).getWins());
		assertEquals(1, tagger(r.get(1)).getWins());
	}
}
