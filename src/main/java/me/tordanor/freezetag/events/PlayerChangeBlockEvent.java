/*
 * A custom Bukkit event that carries the player and the from and to locations of one move, read
 * through its getters. It does not implement Cancellable, so listeners can react to it but cannot
 * cancel it.
 */
package me.tordanor.freezetag.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * PlayerListener fires this when a player's move changes X or Z.
 */
public class PlayerChangeBlockEvent extends Event {
	
	/**
	 * Bukkit needs getHandlers and the static getHandlerList to return this shared list.
	 */
	private static final HandlerList handlers = new HandlerList();
	
	Player			player;
	Location		from;
	Location		to;
	public PlayerChangeBlockEvent(final Player player, final Location from, final Location to) {
		this.player = player;
		this.from = from;
		this.to = to;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public Location getFrom() {
		return from;
	}
	
	public Location getTo() {
		return to;
	}
}
