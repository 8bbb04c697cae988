/*
 * Pairs a location with a main-spawn flag, false unless given; teleport sends a player to the
 * stored location.
 */
package me.tordanor.freezetag;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Spawn {

	Location location;
	boolean main;

	public Spawn(Location location) {
		this(location, false);
	}

	public Spawn(Location location, boolean main) {
		this.location = location;
		this.main = main;
	}

	public void teleport(Player player) {
		player.teleport(getLocation());
	}

	public Location getLocation() {
		return location;
	}

	public boolean isMain() {
		return main;
	}

}
