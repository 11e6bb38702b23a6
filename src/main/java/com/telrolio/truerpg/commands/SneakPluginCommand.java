/*
 * Toggles forced sneaking for players through /sneak and keeps it applied. Static lists, shared
 * with the listener subclass, record who is held sneaking and who was added at login as an
 * autosneaker. InitModule starts a repeating task that resets sneaking for each listed player, and
 * the listener cancels their attempts to stand up.
 */
package com.telrolio.truerpg.commands;

import com.telrolio.truerpg.TrueRPG;
import com.telrolio.truerpg.builders.BuildConfiguration;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SneakPluginCommand implements CommandExecutor {
	
	/**
	 * Players currently held sneaking, whether by /sneak or by autosneak at login.
	 */
	protected static ArrayList<Player> sneakingPlayers = new ArrayList<Player>();
	protected static ArrayList<Player> autoSneakingPlayers = new ArrayList<Player>();
	
	String TR = ChatColor.GOLD + "[TrueRPG] " + ChatColor.RESET;
	protected BuildConfiguration config = BuildConfiguration.getConfig();
	
	static TrueRPG plugin;
	public static SneakPluginCommand instance = new SneakPluginCommand(plugin);
	public SneakPluginCommand(TrueRPG plugin) {
		this.plugin = plugin;
	}
    
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (p.isOp() || p.hasPermission("TrueRPG.abilities.sneak"))
			{
				// Autosneakers are refused, so /sneak cannot take them off the list the login
				// handler put them on.
				if(autoSneakingPlayers.contains(p)) {
					p.sendMessage(TR + ChatColor.RED + "You cannot use this command when autosneaking!");
				}else if (!sneakingPlayers.contains(p)) {
					p.setSneaking(true);
					sneakingPlayers.add(p);
                    p.sendMessage(TR + ChatColor.translateAlternateColorCodes('&', this.config.getString("sneak.messages.sneakEnabled")));
				}else 
				{
					p.setSneaking(false);
					sneakingPlayers.remove(p);
					p.sendMessage(TR + ChatColor.translateAlternateColorCodes('&', this.config.getString("sneak.messages.sneakDisabled")));
				}
			}
		}
	
		return true;
	}
	
	public void InitModule() {
		StartRefresh();
	}
	
	private void StartRefresh() {
		
		// The refresh period is read from config in seconds and clamped to at least 1; a value of
		// 0 becomes 1, so the task runs every 20 ticks after a 20-tick start delay.
		int duration = config.getInt("sneak.timers.refresh");
		if(duration < 1) duration = 1;
		
		plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			
			public void run() {
		       // Iterates the list that every instance shares.
		       if(!sneakingPlayers.isEmpty()) {
                   for(Player p : sneakingPlayers) {
                	   // Toggling off and then on reapplies the sneaking state for each listed
                	   // player.
                	   p.setSneaking(false);
                	   p.setSneaking(true);
                   }   
		       }
			}
		}, 20L, (duration * 20L));
	}
	
}
