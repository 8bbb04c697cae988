/*
 * Enforces the game rules on players. Hits between two players deal no damage; during PLAYING they
 * become a TagEvent or an UnfreezeEvent, depending on who is frozen and who is a tagger. Moves
 * that change X or Z are fired again as PlayerChangeBlockEvent, and frozen players are pushed back
 * from them. Hunger, block changes, interaction, drops, inventory clicks and switches out of
 * adventure mode are blocked, and chat gets a Tagger or Runner prefix.
 */
package me.tordanor.freezetag.listeners;

import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.events.PlayerChangeBlockEvent;
import me.tordanor.freezetag.events.TagEvent;
import me.tordanor.freezetag.events.UnfreezeEvent;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.MatchState;
import me.tordanor.freezetag.user.Tagger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerListener implements Listener {
	
	@EventHandler
	public void onPlayerInteractWithEntity(final EntityDamageByEntityEvent event) {
		// Only hits where both sides are players are handled; hits involving other entities pass
		// through unchanged.
		if(!(event.getDamager() instanceof Player)) return;
		if(!(event.getEntity() instanceof Player)) return;
		// Outside PLAYING, hits are cancelled, so nobody is hurt before or after the match.
		if(Match.getCurrentMatch().getState() != MatchState.PLAYING){
			event.setCancelled(true);
			event.setDamage(0.0);
			return;
		}
		// Even counted hits deal no damage; the touch only serves as a signal.
		event.setDamage(0.0);
		final Player touched = (Player) event.getEntity();
		final Player toucher = (Player) event.getDamager();
		final Tagger touchedTagger = Tagger.getTagger(touched);
		final Tagger toucherTagger = Tagger.getTagger(toucher);
		// Trace: a runner hitting a frozen player unfreezes them, and a tagger hitting an unfrozen
		// player freezes them. A tagger hitting a frozen player, or a runner hitting an unfrozen
		// one, fires nothing.
		if(touchedTagger.isFrozen() && !toucherTagger.isTagger()){
			FreezeTag.getInstance().getServer().getPluginManager().callEvent(new UnfreezeEvent(toucherTagger, touchedTagger));
		}else if(!touchedTagger.isFrozen() && toucherTagger.isTagger()){
			FreezeTag.getInstance().getServer().getPluginManager().callEvent(new TagEvent(toucherTagger, touchedTagger));
		}
	}
	
	@EventHandler
	public void onPlayerMove(final PlayerChangeBlockEvent event) {
		if(Match.getCurrentMatch().getState() != MatchState.PLAYING) return;
		final Player player = event.getPlayer();
		final Tagger tagger = Tagger.getTagger(player);
		if(tagger.isFrozen()){
			// A frozen player is sent back to where the move started, which undoes the horizontal
			// step.
			player.teleport(event.getFrom());
		}
	}
	
	@EventHandler
	public void onPlayerMove(final PlayerMoveEvent event) {
		// Exact double comparison: any change in X or Z passes, while purely vertical moves or
		// head turns return here, so a frozen player is not pushed back for them.
		if(event.getTo().getX() == event.getFrom().getX() && event.getTo().getZ() == event.getFrom().getZ()) return;
		FreezeTag.getInstance().getServer().getPluginManager().callEvent(new PlayerChangeBlockEvent(event.getPlayer(), event.getFrom(), event.getTo()));
	}
	
	@EventHandler
	public void onPlayerHungerChange(final FoodLevelChangeEvent event) {
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onBlockBreak(final BlockBreakEvent event) {
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onBlockPlace(final BlockPlaceEvent event) {
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onPlayerInteract(final PlayerInteractEvent event) {
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onPlayerDropItem(final PlayerDropItemEvent event) {
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onGamemodeChange(final PlayerGameModeChangeEvent event) {
		// Switches into adventure, including the one made on join, are allowed; a switch to any
		// other mode is refused.
		if(event.getNewGameMode() != GameMode.ADVENTURE) event.setCancelled(true);
	}
	
	@EventHandler
	public void onPlayerChat(final AsyncPlayerChatEvent event) {
		final Player player = event.getPlayer();
		final Tagger tagger = Tagger.getTagger(player);
		String prefix = "";
		if(tagger.isTagger()){
			prefix = ChatColor.BLACK + "[" + ChatColor.RED + "Tagger" + ChatColor.BLACK + "]";
		}else
			prefix = ChatColor.BLACK + "[" + ChatColor.RED + "Runner" + ChatColor.BLACK + "]";
		// The format leaves out Bukkit's display-name placeholder and puts the name in directly;
		// %2$s is where Bukkit inserts the message.
		event.setFormat("<" + prefix + ChatColor.WHITE + player.getName() + ChatColor.WHITE + ">: %2$s");
	}
	
	@EventHandler
	public void onInventoryClickEvent(final InventoryClickEvent event) {
		event.setCancelled(true);
		// Both the cancel flag and the DENY result are set, so the click is refused.
		event.setResult(Event.Result.DENY);
	}
}
