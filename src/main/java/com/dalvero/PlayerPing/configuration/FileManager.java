/*
 * Hands the current PlayerPing instance's configuration to static callers.
 */
package com.dalvero.PlayerPing.configuration;

import com.dalvero.PlayerPing.PlayerPing;

import org.bukkit.configuration.file.FileConfiguration;

public class FileManager {

    public static FileConfiguration getConfigFile() {
        return PlayerPing.getInstance().getConfig();
    }
}
