/*
 * Sends players to the map's main spawn when they join and when they respawn.
 */
package me.tordanor.freezetag.listeners;

import me.tordanor.freezetag.FreezeTag;
import me.tordanor.freezetag.match.Match;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnListener implements Listener {
	
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		player.teleport(Match.getCurrentMatch().getMap().getMainSpawn().getLocation());
	}
	
	@EventHandler
	public void onPlayerRespawn(final PlayerRespawnEvent event) {
		// Respawns read the map from the plugin instance, while joins above read it from the
		// current match.
		event.setRespawnLocation(FreezeTag.getInstance().getMap().getMainSpawn().getLocation());
	}
}
