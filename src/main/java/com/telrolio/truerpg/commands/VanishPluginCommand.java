/*
 * Toggles invisibility through /vanish, based only on whether the player already has the
 * invisibility effect. Vanishing applies the effect for the configured duration and schedules a
 * task that only announces the end when the effect runs out. Revealing cancels that task, removes
 * the effect and announces it. The timers map, shared with the listener, holds each player's
 * pending task id.
 */
package com.telrolio.truerpg.commands;

import com.telrolio.truerpg.TrueRPG;
import com.telrolio.truerpg.builders.BuildConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class VanishPluginCommand implements CommandExecutor {

	protected String TR = ChatColor.GOLD + "[TrueRPG] " + ChatColor.RESET;
	protected BuildConfiguration config = BuildConfiguration.getConfig();
	protected TrueRPG plugin;	
	// Each player's expiry task, shared with the listener.
	protected static Map<Player, Integer> timers = new HashMap<>();
	public VanishPluginCommand(TrueRPG plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
        if(sender instanceof Player) {
         Player p = (Player) sender;
 			if (p.isOp() || p.hasPermission("TrueRPG.abilities.vanish"))
 			{
        if(!p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
        	vanishPlayer(p);
        }else {
        	revealPlayer(p);
        }}}
        
        return true;
	}
	
	protected void vanishPlayer(Player p) {
		boolean particles = config.getBoolean("vanish.particles.visibleParticles");
		// Config gives seconds, multiplied into ticks: 30 becomes 600. Zero or below falls back to
		// 12096000 ticks, which also means no expiry task is scheduled.
		int duration = config.getInt("vanish.timers.duration") * 20;
		if(duration <= 0) duration = 12096000;
		
		p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, duration, 0, false, particles));
		p.sendMessage(TR + ChatColor.translateAlternateColorCodes('&', this.config.getString("vanish.messages.vanishEnabled")));
		
		if(duration != 12096000) {
			// put returns the previous task id, which is cancelled so that a second vanish leaves
			// only the newest expiry message pending.
			Integer old = timers.put(p, plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				
				public void run() {
					p.sendMessage(TR + ChatColor.translateAlternateColorCodes('&', config.getString("vanish.messages.vanishDisabled")));
				}
			}, duration));
			if(old != null) plugin.getServer().getScheduler().cancelTask(old);
		}
	}
	protected void revealPlayer(Player p) {
		
		// A player with no pending task, such as one vanished with the fallback duration, yields
		// null and nothing is cancelled.
		Integer timer = timers.remove(p);
		if(timer != null) plugin.getServer().getScheduler().cancelTask(timer);
		p.removePotionEffect(PotionEffectType.INVISIBILITY);
		p.sendMessage(TR + ChatColor.translateAlternateColorCodes('&', this.config.getString("vanish.messages.vanishDisabled")));
	}
}
