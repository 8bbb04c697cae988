/*
 * Handles joins, quits, logins and server-list pings. On join the player is reset and given a
 * Tagger. With the database on, a stats document is created, or its join count is raised by one.
 * On quit the Tagger is removed. Logins are gated by match state, and the ping message shows the
 * map name coloured by state.
 */
package me.tordanor.freezetag.listeners;

import me.tordanor.freezetag.Config;
import me.tordanor.freezetag.match.Match;
import me.tordanor.freezetag.match.MatchState;
import me.tordanor.freezetag.user.Tagger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class ConnectionListener implements Listener {
	
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		
		// Inventory, hunger and health are reset so each join starts from the same condition;
		// adventure mode is also the only mode PlayerListener lets a player switch into.
		player.getInventory().clear();
		player.setFoodLevel(20);
		player.setHealth(20.0);
		player.setGameMode(GameMode.ADVENTURE);
		event.setJoinMessage(ChatColor.AQUA + player.getName() + ChatColor.YELLOW + " joined the game.");
		// The Tagger is built here on each join; the other handlers look it up with
		// Tagger.getTagger.
		final Tagger tagger = new Tagger(player);
		if(Config.isDatabase()){
			// A first join creates a zeroed document and leaves joins at 0, so the player's second
			// join reports 1.
			if(!tagger.dbObjExists()){
				tagger.createDbObject();
				player.sendMessage(ChatColor.RED + "Welcome to FreezeTag by Frostbyte!");
				player.sendMessage(ChatColor.RED + "Use /stats to see your stats.");
			}else{
				// Read, add one, write back: a stored 4 becomes 5, and the message says 5.
				final int joins = tagger.getJoins() + 1;
				player.sendMessage(ChatColor.RED + "You have joined " + joins + " times!");
				tagger.updateDbObject("joins", joins);
			}
		}
	}
	
	@EventHandler
	public void onPlayerQuit(final PlayerQuitEvent event) {
		final Player player = event.getPlayer();
		event.setQuitMessage(ChatColor.AQUA + player.getName() + ChatColor.YELLOW + " left the game.");
		Tagger.getTagger(player).remove();
	}
	
	@EventHandler
	public void onServerListPing(final ServerListPingEvent event) {
		final String map = Match.getCurrentMatch().getMap().getName();
		// The MOTD is the state colour followed by the map name, for example a yellow "Playing"
		// line during a match.
		event.setMotd(getStateColor(Match.getCurrentMatch().getState()) + "Playing " + map);
	}
	
	/**
	 * Any MatchState other than the three checked falls back to white.
	 */
	public ChatColor getStateColor(final MatchState state) {
		if(state == MatchState.PLAYING) return ChatColor.YELLOW;
		if(state == MatchState.STARTING) return ChatColor.GREEN;
		if(state == MatchState.ENDED) return ChatColor.RED;
		return ChatColor.WHITE;
	}
	
	@EventHandler
	public void onPlayerLogin(final PlayerLoginEvent event) {
		// Logins during PLAYING are refused. In any other state the login goes ahead.
		if(Match.getCurrentMatch().getState() == MatchState.PLAYING){
			event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + "The match is already in progress!");
			return;
		}
	}
}
