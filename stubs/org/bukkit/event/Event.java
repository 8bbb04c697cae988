// Stand-in for Bukkit's Event. The stand-in's PluginManager finds handlers by their parameter type,
// so the HandlerList is only a marker here; any event may be cancelled.
package org.bukkit.event;

public class Event {

	public enum Result {
		DENY, DEFAULT, ALLOW
	}

	static final HandlerList handlers = new HandlerList();

	boolean cancelled;

	public HandlerList getHandlers() {
		return handlers;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
