/*
 * Executes the pingc command. A player with exactly one argument gets the named online player's
 * ping, and with any other count gets their own. The console must name exactly one player. Ping
 * values come from PingReflection.ping. Message templates come from config through FileManager,
 * with placeholders replaced, formatted by ChatUtil and prefixed with the plugin prefix. Players
 * are checked for permissions; the console is not.
 */
package com.dalvero.PlayerPing.commands;

import com.dalvero.PlayerPing.PlayerPing;
import com.dalvero.PlayerPing.configuration.FileManager;
import com.dalvero.PlayerPing.utils.ChatUtil;
import com.dalvero.PlayerPing.utils.PingReflection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandPlayerPing implements CommandExecutor {

    private final PlayerPing main;

    public CommandPlayerPing(final PlayerPing main) {
        this.main = main;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender instanceof Player) {
            final Player p = (Player) sender;
            // Exactly one argument targets a named player; zero or two or more fall to the
            // own-ping branch.
            if (args.length == 1) {
                // playerping.otherping is required even when the argument is the sender's own
                // name.
                if (p.hasPermission("playerping.otherping")) {
                    if (p.getServer().getPlayer(args[0]) != null) {
                        // Naming yourself (compared case-insensitively with the typed text) sends
                        // YourPing instead of OtherPing.
                        if (args[0].equalsIgnoreCase(p.getName())) {
                            p.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.YourPing").replace("{ping}", String.valueOf(PingReflection.ping(p))).replace("{player}", p.getName())));
                            return true;
                        } else {
                            final Player targetPlayer = p.getServer().getPlayer(args[0]);
                            // Example: OtherPing "{targetplayer} has {targetplayerping}ms" with
                            // Alex at 80 gives "Alex has 80ms"; the name shown is the found
                            // player's name, not the typed argument.
                            p.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.OtherPing").replace("{targetplayer}", targetPlayer.getName()).replace("{targetplayerping}", String.valueOf(PingReflection.ping(targetPlayer)))));
                        }
                    } else {
                        p.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.PlayerNotFound")));
                    }
                } else {
                    p.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.No Permission")));
                    return true;
                }
            } else {
                if (p.hasPermission("playerping.ping")) {
                    // Uses the playerping.ping permission, separate from the one needed for other
                    // players.
                    p.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.YourPing").replace("{ping}", String.valueOf(PingReflection.ping(p))).replace("{player}", p.getName())));
                } else {
                    p.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.No Permission")));
                    return true;
                }
            }
        } else if (sender instanceof ConsoleCommandSender){
            if (args.length == 0 || args.length > 1) {
                // The console has no ping of its own, so without exactly one name it only gets the
                // Messages.Ping text.
                sender.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Ping")));
            } else {
                if (sender.getServer().getPlayer(args[0]) != null) {
                    final Player targetPlayer = sender.getServer().getPlayer(args[0]);
                    sender.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.OtherPing").replace("{targetplayer}", targetPlayer.getName()).replace("{targetplayerping}", String.valueOf(PingReflection.ping(targetPlayer)))));
                } else {
                    sender.sendMessage(main.prefix + ChatUtil.format(FileManager.getConfigFile().getString("Messages.PlayerNotFound")));
                }
            }
        }
        // Always true, so Bukkit never prints the usage text from plugin.yml for this command.
        return true;
    }
}
