// Stand-in for Bukkit's CommandSender: a player or the console, who is told things and holds permissions.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {

	final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	public boolean isOp() {
		return Bukkit.getServer().isOp(name);
	}

	/**
	 * Operators hold every permission; others hold those that plugin.yml gives with "default: true".
	 */
	public boolean hasPermission(String permission) {
		// Operators pass even for a permission whose default is false, which Bukkit denies to
		// them.
		return isOp() || Bukkit.getServer().isDefaultPermission(permission);
	}

}
