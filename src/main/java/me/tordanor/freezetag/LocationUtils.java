package me.tordanor.freezetag;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class LocationUtils {

	// Parses an "x,y,z" string of whole numbers into a location
	// in the current match's world
	public static Location parseLocationFromString(String string) {
		// Needs at least three comma-separated integers: fewer throw an index error, and anything
		// else (spaces included) throws NumberFormatException.
		String[] arr = string.split(",");
		int x = parseCoord(arr[0]);
		int y = parseCoord(arr[1]);
		int z = parseCoord(arr[2]);
		for (World w : Bukkit.getWorlds()) {
			System.out.println(w.getName());
		}
		// Needs a current match whose map already has its world set.
		return new Location(Match.getCurrentMatch().getMap().getWorld(), x,
				y, z);
	}

	private static int parseCoord(String value) {
		return Integer.parseInt(value);
	}

}
