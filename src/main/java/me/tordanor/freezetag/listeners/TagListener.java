/*
 * Applies the outcome of tag and unfreeze events. Each handler flips the frozen flag, broadcasts
 * the action and shows a particle effect at the affected player. With the database on, it raises
 * the stat counters. After a freeze it asks the match for a winner; if the taggers have won, it
 * ends the match and starts a 15-second map-cycle or restart countdown.
 */
package me.tordanor.freezetag.listeners;

import me.tordanor.CountdownMethods;
import me.tordanor.freezetag.Config;
import me.tordanor.freezetag.Countdowns.MapCycleCountdown;
import me.tordanor.freezetag.Countdowns.RestartCountdown;
import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.events.TagEvent;
import me.tordanor.freezetag.events.UnfreezeEvent;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.particles.ParticleEffect;
import me.tordanor.freezetag.user.PlayerType;
import me.tordanor.freezetag.user.Tagger;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class TagListener implements Listener {
	
	@EventHandler
	public void onTag(final TagEvent event) {
		final Tagger tagged = event.getTagged();
		final Tagger tagger = event.getTagger();
		// The frozen flag is set first, so getWinner below sees the updated state.
		tagged.setFrozen(true);
		final String prefix = ChatColor.BLACK + "[" + ChatColor.RED + "FreezeTag" + ChatColor.BLACK + "] ";
		FreezeTag.getInstance().getServer()
				.broadcastMessage(prefix + ChatColor.GOLD + tagger.getPlayer().getName() + " froze " + tagged.getPlayer().getName());
		ParticleEffect.SNOWBALL_POOF.display(tagged.getPlayer().getLocation(), 20.0, 0.0F, 1.0F, 0.0F, 0.5F, 2);
		if(Config.isDatabase()){
			// Both players' freezes counters go up, the tagger's for making the freeze and the
			// tagged player's for being frozen; for example 3 and 7 become 4 and 8.
			final int taggerFreezes = tagger.getFreezes() + 1;
			tagger.updateDbObject("freezes", taggerFreezes);
			final int taggedFreezes = tagged.getFreezes() + 1;
			tagged.updateDbObject("freezes", taggedFreezes);
		}
		if(Match.getCurrentMatch().getWinner() == PlayerType.TAGGERS){
			Match.getCurrentMatch().endMatch(PlayerType.TAGGERS);
			// When more maps remain the countdown cycles to the next map; otherwise the server
			// restarts. Either way it starts after 15 seconds.
			if(Match.moreMaps()){
				CountdownMethods.start(new MapCycleCountdown(), FreezeTag.getInstance(), 15);
			}else{
				CountdownMethods.start(new RestartCountdown(), FreezeTag.getInstance(), 15);
			}
		}
	}
	
	@EventHandler
	public void onUnfreeze(final UnfreezeEvent event) {
		final Tagger tagged = event.getTagged();
		final Tagger tagger = event.getTagger();
		// Clearing the flag lets the player move again, since PlayerListener pushes back only
		// frozen players.
		tagged.setFrozen(false);
		ParticleEffect.FLAME.display(tagged.getPlayer().getLocation(), 20.0, 0.0F, 1.0F, 0.0F, 0.5F, 2);
		final String prefix = ChatColor.BLACK + "[" + ChatColor.RED + "FreezeTag" + ChatColor.BLACK + "] ";
		FreezeTag.getInstance().getServer()
				.broadcastMessage(prefix + ChatColor.GOLD + tagger.getPlayer().getName() + " unfroze " + tagged.getPlayer().getName());
		if(Config.isDatabase()){
			// Only the unfreezer's count rises; the unfrozen player's stats are left as they are.
			final int taggerUnfreezes = tagger.getUnFreezes() + 1;
			tagger.updateDbObject("unfreezes", taggerUnfreezes);
		}
	}
}
