/*
 * Handles the playerping and pp commands. Any argument count other than one shows the Usage.1 help
 * lines. A single argument of version/v or reload/rl runs that action. Each path has its own
 * permission, and denied senders get the No Permission message with the plugin prefix.
 */
package com.dalvero.PlayerPing.commands;

import com.dalvero.PlayerPing.PlayerPing;
import com.dalvero.PlayerPing.configuration.FileManager;
import com.dalvero.PlayerPing.utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandPingHelp implements CommandExecutor {

    private final PlayerPing main;

    public CommandPingHelp(final PlayerPing main) {
        this.main = main;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("playerping") || cmd.getName().equalsIgnoreCase("pp")) {
            if (sender instanceof CommandSender) {
                // Example: "/pp a b" shows the same help as "/pp", provided the sender has
                // playerping.help.
                if (args.length == 0 || args.length > 1) {
                    if (sender.hasPermission("playerping.help")) {
                        for (String m: FileManager.getConfigFile().getStringList("Usage.1")) {
                            sender.sendMessage(ChatUtil.format(m));
                        }
                        return true;
                    }
                    // Reached only when playerping.help is missing.
                    sender.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.No Permission")));
                    return true;
                }
                if (args[0].equalsIgnoreCase("version") || args[0].equalsIgnoreCase("v")) {
                    if (sender.hasPermission("playerping.version")) {
                        // {version} and {pluginname} come from the plugin description, not from
                        // config.
                        sender.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Running Version").replace("{version}", main.pdfFile.getVersion()).replace("{pluginname}", main.pdfFile.getName())));
                    } else {
                        sender.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.No Permission")));
                        return true;
                    }
                    return true;
                }
                if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
                    if (sender.hasPermission("playerping.reload")) {
                        // The confirmation is built from config values read before reloadConfig
                        // runs, and the prefix field is not recomputed here.
                        sender.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Reload Config").replace("{pluginname}", main.pdfFile.getName()).replace("{version}", main.pdfFile.getVersion())));
                        main.reloadConfig();
                        // Saving right after reloading writes the freshly loaded values back to
                        // disk.
                        main.saveConfig();
                    } else {
                        sender.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.No Permission")));
                    }
                    return true;
                }
            }
        }
        // Single arguments that match nothing, such as "/pp foo", get no reply; returning true
        // stops Bukkit from printing the plugin.yml usage text.
        return true;
    }
}
