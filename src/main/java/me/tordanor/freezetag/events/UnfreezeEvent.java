/*
 * Custom Bukkit event carrying the player who unfreezes and the frozen player they touched.
 * PlayerListener fires it and TagListener clears the frozen flag.
 */
package me.tordanor.freezetag.events;

import me.tordanor.freezetag.user.Tagger;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class UnfreezeEvent extends Event {
	
	/**
	 * Shared by every instance; Bukkit registers listeners against this static list through
	 * getHandlerList.
	 */
	private static final HandlerList handlers = new HandlerList();
	
	Tagger			tagger;
	Tagger			tagged;
	public UnfreezeEvent(final Tagger tagger, final Tagger tagged) {
		this.tagger = tagger;
		this.tagged = tagged;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	public Tagger getTagger() {
		return tagger;
	}
	
	public Tagger getTagged() {
		return tagged;
	}
}
