// Stand-in for Bukkit's Player: its state, and what it is shown, printed on the stand-in server's console.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {

	Location location;
	double health = 20.0;
	int foodLevel = 20;
	GameMode gameMode = GameMode.SURVIVAL;
	final PlayerInventory inventory = new PlayerInventory(this);

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public Player getPlayer() {
		return this;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * The player's own walk, which the console does not print; teleports are printed.
	 */
	public void moveTo(Location location) {
		this.location = location;
	}

	public void teleport(Location location) {
		// No PlayerTeleportEvent fires and nothing is returned, unlike Bukkit, whose teleport can
		// be cancelled.
		this.location = location;
		Bukkit.getServer().print("[teleport " + getName() + "] " + location);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().kick(this, message);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is stored, including one below zero after hits, unlike Bukkit, which throws
		// IllegalArgumentException outside 0 to the maximum health.
		this.health = health;
	}

	public double getMaxHealth() {
		return 20.0;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/**
	 * Fires PlayerGameModeChangeEvent; the mode changes unless a listener cancels it.
	 */
	public void setGameMode(GameMode mode) {
		PlayerGameModeChangeEvent event = new PlayerGameModeChangeEvent(this, mode);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			gameMode = mode;
		}
		Bukkit.getServer().print("[gamemode " + getName() + "] " + mode + (event.isCancelled() ? " cancelled" : ""));
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
			double offsetZ, double speed) {
		Bukkit.getServer().print("[particle " + getName() + "] " + count + " " + particle + " at " + location + " offset "
				+ offsetX + "," + offsetY + "," + offsetZ + " speed " + speed);
	}

}
