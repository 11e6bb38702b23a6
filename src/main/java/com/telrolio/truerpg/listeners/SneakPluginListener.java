/*
 * Reacts to player events to keep the shared sneak lists accurate and enforced. Listed players
 * cannot stop sneaking, and operators holding the autosneak permission are listed at login.
 * Entries are dropped on quit, and on respawn for players who are not autosneaking.
 */
package com.telrolio.truerpg.listeners;

import com.telrolio.truerpg.TrueRPG;
import com.telrolio.truerpg.commands.SneakPluginCommand;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

/**
 * Shares the static player lists of SneakPluginCommand with the /sneak command.
 */
public class SneakPluginListener extends SneakPluginCommand implements Listener {
	
	public SneakPluginListener(TrueRPG plugin) {
		super(plugin);
	}

	@EventHandler
	public void onPlayerToggleSneakEvent(PlayerToggleSneakEvent e) {
		Player p = e.getPlayer();
		
		// Cancelling the toggle and setting sneaking again stops a listed player from standing up.
		if(!sneakingPlayers.isEmpty()) {
			if(sneakingPlayers.contains(p)) {
			  p.setSneaking(true);
			  e.setCancelled(true);
			}
		}
	
	}
    
	@EventHandler
	public void onPlayerLoginEvent(PlayerLoginEvent e){
		// Both checks must pass, so a non-operator with the permission is not added; the contains
		// check avoids duplicate entries.
		if(e.getPlayer().isOp() ) {
			if(e.getPlayer().hasPermission("TrueRPG.abilities.sneak.autosneak")) {
				if(!autoSneakingPlayers.contains(e.getPlayer())) {
					autoSneakingPlayers.add(e.getPlayer());
					sneakingPlayers.add(e.getPlayer());
				}
															
			}
		}
	}
	
	@EventHandler
	public void onPlayerRespawnEvent(PlayerRespawnEvent e) {
		
		// Respawn ends sneaking from /sneak but leaves autosneakers listed.
		if(!autoSneakingPlayers.contains(e.getPlayer())) {
			if(!sneakingPlayers.isEmpty()) {
				if(sneakingPlayers.contains(e.getPlayer())) {
					sneakingPlayers.remove(e.getPlayer());
				}}}}
		
	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent e) {
		if(sneakingPlayers.contains(e.getPlayer()))
			sneakingPlayers.remove(e.getPlayer());
		if(autoSneakingPlayers.contains(e.getPlayer())) {
			autoSneakingPlayers.remove(e.getPlayer());
		}
	}
}
