/*
 * Enables the plugin: checks the config version before anything else, binds the sneak and vanish
 * commands, registers a listener for each, then starts the sneak module.
 */
package com.telrolio.truerpg;

import com.telrolio.truerpg.builders.UpdateConfiguration;
import com.telrolio.truerpg.commands.SneakPluginCommand;
import com.telrolio.truerpg.commands.VanishPluginCommand;
import com.telrolio.truerpg.listeners.SneakPluginListener;
import com.telrolio.truerpg.listeners.VanishPluginListener;

import org.bukkit.plugin.java.JavaPlugin;

public class TrueRPG extends JavaPlugin {

	@Override
	public void onEnable() {
		UpdateConfiguration.CheckConfigVersion();
		SneakPluginCommand sneak = new SneakPluginCommand(this);
		// getCommand gives null for a name not declared in plugin.yml, so both names must be
		// listed there.
		getCommand("sneak").setExecutor(sneak);
		getCommand("vanish").setExecutor(new VanishPluginCommand(this));
		getServer().getPluginManager().registerEvents(new SneakPluginListener(this), this);
		getServer().getPluginManager().registerEvents(new VanishPluginListener(this), this);
		sneak.InitModule();
	}
}
