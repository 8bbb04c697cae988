// Stand-in for Bukkit's Particle: the particles that the plug-in shows.
package org.bukkit;

public enum Particle {

	SNOWBALL, FLAME;

}
