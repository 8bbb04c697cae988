// Stand-in for Bukkit's WorldCreator: the stand-in server makes the world of that name.
package org.bukkit;

public class WorldCreator {

	final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public World createWorld() {
		return Bukkit.getServer().createWorld(this);
	}

}
