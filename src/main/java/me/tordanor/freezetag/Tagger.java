package me.tordanor.freezetag;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Tagger {

	/**
	 * Each new Tagger adds itself here, so building two for one player leaves two entries.
	 */
	public static List<Tagger> taggers = new ArrayList<>();

	Player player;
	boolean tagger;
	boolean frozen;

	public Tagger(Player player) {
		this.player = player;
		this.tagger = false;
		this.frozen = false;

		taggers.add(this);
	}

	public static Tagger getTagger(Player player) {
		for (Tagger potential : taggers) {
			// Matches by name, not object identity; returns the first entry with that name, or
			// null when none match.
			if (potential.getPlayer().getName().equals(player.getName())) {
				return potential;
			}
		}

		return null;
	}

	public static List<Tagger> getTaggers() {
		return taggers;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isTagger() {
		return tagger;
	}

	public void setTagger(boolean tagger) {
		this.tagger = tagger;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

}
