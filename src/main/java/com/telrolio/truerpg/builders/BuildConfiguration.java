/*
 * Loads the plugin's config.yml into one shared YAML configuration, created on the first getConfig
 * call. The constructor copies the bundled default into the data folder when no file exists, then
 * loads it. Reload and save use that same file and print failures instead of throwing them.
 */
package com.telrolio.truerpg.builders;

import com.telrolio.truerpg.TrueRPG;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class BuildConfiguration extends YamlConfiguration{
   public static BuildConfiguration instance;
   
   private TrueRPG plugin;
   private File configFile;
   
   public static BuildConfiguration getConfig() {
      if(instance == null) {
          instance = new BuildConfiguration(instance);
      }
      return instance;
  }
   
   public BuildConfiguration(BuildConfiguration config) {
	  plugin = TrueRPG.getPlugin(TrueRPG.class); 
	  configFile = new File(plugin.getDataFolder(), "config.yml");
      // Copying the default first means the load below finds a file on a first run.
      this.saveDefault(instance);
      this.reload(instance);
   }
   
   public void reload(BuildConfiguration config){
	    try {
	      super.load(configFile);
	    }
	    catch (final Exception ex) {
	      ex.printStackTrace();
	    }
	  }
   
   public void save(BuildConfiguration config){
	    try {
	      super.save(configFile);
	    }
	    catch (Exception ex) {
	      ex.printStackTrace();
	    }
	  }
   
   public void saveDefault(BuildConfiguration config){
     if (!this.configFile.exists()) {
       plugin.saveResource("config.yml", false);
     }
   }
}
