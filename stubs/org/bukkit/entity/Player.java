// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private final List<String> permissions;
	private final Map<PotionEffectType, PotionEffect> effects;
	private boolean sneaking;

	public Player(String name, boolean op, List<String> permissions, Map<PotionEffectType, PotionEffect> effects) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.effects = effects;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String name) {
		// Op is ignored here; in Bukkit an op holds any permission whose default is op, as it is
		// for undeclared ones.
		return permissions.contains(name);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}
}
