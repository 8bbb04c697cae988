// Stand-in for Bukkit's Entity; players are the only entities of the stand-in server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {

	public Entity(String name) {
		super(name);
	}

}
