// Stand-in for Bukkit's JavaPlugin: the plug-in's main class extends it and takes its commands.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

}
