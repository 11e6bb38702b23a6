// Stand-in for the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private int duration;
	private final boolean particles;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.duration = duration;
		this.particles = particles;
	}

	public PotionEffectType getType() {
		return type;
	}

	/**
	 * Counts down in place; Bukkit's effects are immutable.
	 */
	public boolean tick() {
		return --duration > 0;
	}

	@Override
	public String toString() {
		return " " + type + " ticks=" + duration + " particles=" + particles;
	}
}
