/*
 * Custom Bukkit event carrying the tagging player and the player they froze. PlayerListener fires
 * it and TagListener handles it.
 */
package me.tordanor.freezetag.events;

import me.tordanor.freezetag.user.Tagger;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class TagEvent extends Event {
	
	/**
	 * Bukkit needs one static HandlerList per event class, returned by both getHandlers and
	 * getHandlerList.
	 */
	private static final HandlerList handlers = new HandlerList();
	
	Tagger			tagger;
	Tagger			tagged;
	public TagEvent(final Tagger tagger, final Tagger tagged) {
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
