// Stand-in for Bukkit's PlayerInventory: the stand-in's players carry nothing, so clearing is only shown.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {

	final Player owner;

	public PlayerInventory(Player owner) {
		this.owner = owner;
	}

	public void clear() {
		Bukkit.getServer().print("[inventory " + owner.getName() + "] cleared");
	}

}
