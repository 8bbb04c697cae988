/*
 * Pairs each effect name with a Bukkit particle and sends an effect only to players near it.
 */
package me.tordanor.freezetag.particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public enum ParticleEffect {
	
	SNOWBALL_POOF(Particle.SNOWBALL), FLAME(Particle.FLAME);
	
	final Particle particle;
	
	ParticleEffect(final Particle particle) {
		this.particle = particle;
	}
	
	/**
	 * Shows amount particles at center, spread by the offsets, to each online player in its world
	 * within range blocks of it.
	 */
	public void display(final Location center, final double range, final float offsetX, final float offsetY, final float offsetZ,
			final float speed, final int amount) {
		for(final Player player : Bukkit.getOnlinePlayers()){
			// Worlds are compared first because distanceSquared throws for two different worlds.
			// Comparing squares avoids a square root, so a range of 16 admits a squared distance
			// of up to 256.
			if(player.getWorld() == center.getWorld() && player.getLocation().distanceSquared(center) <= range * range){
				player.spawnParticle(particle, center, amount, offsetX, offsetY, offsetZ, speed);
			}
		}
	}
}
