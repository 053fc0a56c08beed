/*
 * Plugin entry point that checks the server version, picks a version-specific NMSManager, reads
 * config through FileManager, registers the join listener and three command executors, and
 * optionally starts repeating tasks that rewrite each online player's list name and tab header and
 * footer with their ping. The plugin instance and the NMSManager are static, so other classes
 * reach them through getInstance and getNMSManager. Both are null until onEnable sets them. Order
 * in onEnable matters: initNMS runs before the tab task uses getNMSManager, and saveDefaultConfig
 * runs before any config value is read.
 */
package com.dalvero.PlayerPing;

import com.dalvero.PlayerPing.commands.CommandPingHelp;
import com.dalvero.PlayerPing.commands.CommandPlayerPing;
import com.dalvero.PlayerPing.configuration.FileManager;
import com.dalvero.PlayerPing.listeners.PlayerJoinListener;
import com.dalvero.PlayerPing.log.LoggerManager;
import com.dalvero.PlayerPing.nms.NMSManager;
import com.dalvero.PlayerPing.utils.ChatUtil;
import com.dalvero.PlayerPing.utils.PingReflection;
import com.dalvero.PlayerPing.utils.VersionManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerPing extends JavaPlugin {

    /**
     * Assigned once by initNMS; stays null if the version check disables the plugin first.
     */
    private static NMSManager nmsManager = null;

    public PluginDescriptionFile pdfFile = this.getDescription();
    private static PlayerPing playerPing;

    /**
     * Built when the object is constructed, from the description's name and version, and printed
     * unchanged on enable and disable.
     */
    String enabled = (pdfFile.getName() + " Version " + pdfFile.getVersion() + " Enabled - By Author ExampleDev.");
    String disabled = (pdfFile.getName() + " Version " + pdfFile.getVersion() + " Disabled - By Author ExampleDev.");

    /**
     * Formatted once in onEnable and prepended by both command executors; it keeps that value
     * until the next onEnable.
     */
    public String prefix;

    @Override
    public void onEnable() {
        // Set first so getInstance already works for code run later in this method.
        playerPing = this;
        new VersionManager();
        if (!VersionManager.is1_8OrAbove()) {
            LoggerManager.printLogWithHeader(LoggerManager.LogLevel.INFO,
                    "------------------------------------------------------", "This version of PlayerPing only",
                    "works on spigot versions from 1.8 to 1.12.", "The plugin will be disabled.");
            // Returning right after disabling skips NMS, config, listener, command and task setup.
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        // Must come before the tab task below, which calls getNMSManager on every run.
        this.initNMS();
        System.out.println(enabled);

        // Writes the bundled default config only when none exists yet, so the reads below find
        // their keys.
        saveDefaultConfig();
        prefix = ChatUtil.format(FileManager.getConfigFile().getString("Prefix"));

        Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
        // Each name must be declared in plugin.yml; getCommand returns null otherwise and
        // setExecutor would throw. playerping and pp get separate CommandPingHelp instances that
        // handle both names the same way.
        this.getCommand("pingc").setExecutor(new CommandPlayerPing(this));
        this.getCommand("playerping").setExecutor(new CommandPingHelp(this));
        this.getCommand("pp").setExecutor(new CommandPingHelp(this));

        // Either Enabled or Allow being true turns the feature on.
        if (FileManager.getConfigFile().getBoolean("PlayerListName.Enabled") || FileManager.getConfigFile().getBoolean("PlayerListName.Allow")) {
            // First run has no delay, then repeats every Distance ticks; the Name template is read
            // through FileManager on every run.
            Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
                @Override
                public void run() {
                    for (Player online: Bukkit.getOnlinePlayers()) {
                        // Example: Name "&a{player} &7{ping}ms" for Steve with ping 42 becomes
                        // "&aSteve &742ms" before ChatUtil.format turns the codes into colours.
                        online.setPlayerListName(ChatUtil.format(FileManager.getConfigFile().getString("PlayerListName.Name").replace("{player}", online.getName()).replace("{ping}", String.valueOf(PingReflection.ping(online)))));
                    }
                }
            }, 0L, FileManager.getConfigFile().getInt("PlayerListName.Distance"));
        }
        if (FileManager.getConfigFile().getBoolean("TabList.Enabled") || FileManager.getConfigFile().getBoolean("TabList.Allow")) {
            Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
                @Override
                public void run() {
                    for (Player online: Bukkit.getOnlinePlayers()) {
                        // Header and footer each call ping on their own, so the two can show
                        // different values in the same run.
                        String messageheader = ChatUtil.format(FileManager.getConfigFile().getString("TabList.Header").replace("{player}", online.getName()).replace("{ping}", String.valueOf(PingReflection.ping(online))));
                        String messagefooter = ChatUtil.format(FileManager.getConfigFile().getString("TabList.Footer").replace("{player}", online.getName()).replace("{ping}", String.valueOf(PingReflection.ping(online))));
                        getNMSManager().sendTabHF(online, messageheader, messagefooter);
                    }
                }
            }, 0L, FileManager.getConfigFile().getInt("TabList.Distance"));
        }
    }

    @Override
    public void onDisable() {

        System.out.println(disabled);

        playerPing = null;
    }

    /**
     * Versions are tested oldest to newest and the first match wins; a server that matches none of
     * them falls through to the 1_12_R1 implementation.
     */
    private void initNMS() {
        if (VersionManager.is1_8_R1Version()) {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_8_R1.NMSManagerImpl();
        }
        else if (VersionManager.is1_8_R2Version()) {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_8_R2.NMSManagerImpl();
        }
        else if (VersionManager.is1_8_R3Version()) {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_8_R3.NMSManagerImpl();
        }
        else if (VersionManager.is1_9_R1Version()) {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_9_R1.NMSManagerImpl();
        }
        else if (VersionManager.is1_9_R2Version()) {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_9_R2.NMSManagerImpl();
        }
        else if (VersionManager.is1_10_R1Version()) {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_10_R1.NMSManagerImpl();
        }
        else if (VersionManager.is1_11_R1Version()) {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_11_R1.NMSManagerImpl();
        }
        else if (VersionManager.is1_12_R1Version()) {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_12_R1.NMSManagerImpl();
        }
        else {
            PlayerPing.nmsManager = new com.dalvero.PlayerPing.nms.v1_12_R1.NMSManagerImpl();
        }
    }

    /**
     * Returns null before initNMS has run or when the plugin was disabled by the version check.
     */
    public static NMSManager getNMSManager() {
        return PlayerPing.nmsManager;
    }

    public static PlayerPing getInstance() {
        return playerPing;
    }
}
