// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {

	Result result;

	/**
	 * Setting DENY does not cancel the event here, unlike Bukkit.
	 */
	public void setResult(Result result) {
		this.result = result;
	}

}
