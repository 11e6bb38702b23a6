/*
 * Brings an older config.yml up to the current version: a stored version of 1 is rewritten as 2
 * and saved through the shared configuration.
 */
package com.telrolio.truerpg.builders;

import org.bukkit.configuration.file.YamlConfiguration;

public class UpdateConfiguration extends YamlConfiguration{
  static int configVersion;
  static int currentVersion = 2;
  static BuildConfiguration config = BuildConfiguration.getConfig();

  public static void CheckConfigVersion() {
	  // A missing key reads as 0, which is below 2 but not 1, so nothing changes.
	  configVersion = config.getInt("version");
	  if(configVersion < currentVersion) {
		    if(configVersion == 1){
		      new UpdateConfiguration().UpdateVersion2();
		    }
	  }
  }
 
  //This method marks the config as version 2 and saves it
  void UpdateVersion2(){
      config.set("version", 2);
      config.save(config);
  }
  
}
