/*
 * Typed getters over a Mongo DBObject that cast a field's value to Integer or String.
 */
package me.tordanor.freezetag.database;

import com.mongodb.DBObject;

public class ObjectRetriever {
	
	public static int getInt(final DBObject object, final String field) {
		// Unboxing throws NullPointerException if the field is absent, and ClassCastException if
		// the value is not an Integer.
		return (Integer) object.get(field);
	}
	
	public static String getString(final DBObject object, final String field) {
		return (String) object.get(field);
	}
}
