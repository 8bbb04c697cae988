/*
 * Offers a loadMaps instance method with an empty body, so calling it has no effect.
 */
package me.tordanor.freezetag;

public class MapUtils {

	public void loadMaps() {
	}
	
}
