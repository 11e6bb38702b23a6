/*
 * Applies the configured vanish options to player events. Invisibility is removed on quit unless
 * keepVanishOnLeave is set, drinking milk while invisible can be blocked, and damage to an
 * invisible player can reveal them through the inherited revealPlayer.
 */
package com.telrolio.truerpg.listeners;

import com.telrolio.truerpg.TrueRPG;
import com.telrolio.truerpg.commands.VanishPluginCommand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffectType;

public class VanishPluginListener extends VanishPluginCommand implements Listener {
	
	public VanishPluginListener(TrueRPG plugin) {
		super(plugin);
	}

	@EventHandler
	void onPlayerLogoutEvent(PlayerQuitEvent e) {
		if(!config.getBoolean("vanish.options.keepVanishOnLeave")) {
		  if(e.getPlayer().hasPotionEffect(PotionEffectType.INVISIBILITY)) {
			  e.getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
		  }
		}
	}
	@EventHandler
	void onPlayerItemConsumeEvent(PlayerItemConsumeEvent e) {
		if(config.getBoolean("vanish.options.blockMilkDrink")) {
			if(e.getPlayer().hasPotionEffect(PotionEffectType.INVISIBILITY)) {
				// Milk would clear the invisibility effect, so the drink is cancelled and the
				// player is told why.
				if(e.getItem().getType() == Material.MILK_BUCKET) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(TR + ChatColor.translateAlternateColorCodes('&', this.config.getString("vanish.messages.milkBlocked")));}
			}}
	
	}
	
	@EventHandler
	void onEntityDamageEvent(EntityDamageEvent e) {
		// Any damage cause counts, and revealPlayer also cancels the pending expiry task for that
		// player.
		if(config.getBoolean("vanish.options.revealOnDamage")) {
			if(e.getEntity() instanceof Player) {
				Player p = (Player) e.getEntity();
				if(p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
				   this.revealPlayer(p);
		}}}
	}
}
