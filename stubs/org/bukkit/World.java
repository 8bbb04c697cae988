// Stand-in for a Minecraft world: its name, and the items dropped in it, which the console shows.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

	final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only prints and returns nothing, unlike Bukkit, which spawns the item and returns it.
	 */
	public void dropItem(Location location, ItemStack item) {
		Bukkit.getServer().print("[drop] " + item + " at " + location);
	}

}
