/*
 * Mongo access for per-player stat documents in the "stats" collection of the "freezetag"
 * database, keyed by the username field. A document is created with every counter at zero. After
 * that it is read whole or updated one field at a time.
 */
package me.tordanor.freezetag.database;

import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;

import me.tordanor.freezetag.FreezeTag;

public class StatUtils {
	
	public static boolean playerExists(final String username) {
		final BasicDBObject query = new BasicDBObject("username", username);
		// Try-with-resources closes the cursor on both return paths; any matching document counts
		// as existing.
		try(final DBCursor cursor = getCollection().find(query)){
			if(cursor.hasNext()) return true;
		}
		return false;
	}
	
	public static void createPlayer(final String username) {
		// All five counters start at zero, so later reads find an Integer in each field.
		final BasicDBObject player = new BasicDBObject("username", username).append("freezes", 0).append("unfreezes", 0).append("wins", 0).append("losses", 0)
				.append("joins", 0);
		getCollection().insert(player);
	}
	
	public static void updatePlayerStat(final String username, final String field, final Object value) {
		final BasicDBObject original = new BasicDBObject("username", username);
		// $set replaces only the named field and leaves the other counters untouched.
		final BasicDBObject updated = new BasicDBObject("$set", new BasicDBObject(field, value));
		getCollection().update(original, updated);
	}
	
	public static DBObject getDbObject(final String username) {
		final BasicDBObject query = new BasicDBObject("username", username);
		try(final DBCursor cursor = getCollection().find(query)){
			// Returns the first matching document, or null when the username has none.
			if(cursor.hasNext()) return cursor.next();
		}
		return null;
	}
	
	public static DBCollection getCollection() {
		// The collection is looked up through the plugin's client on every call rather than
		// cached.
		return FreezeTag.getInstance().getClient().getDB("freezetag").getCollection("stats");
	}
}
