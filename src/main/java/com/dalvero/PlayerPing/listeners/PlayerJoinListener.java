/*
 * Runs each time a player joins and sends that player the configured join messages and tab-list
 * header and footer, with {ping} and {player} filled in. Settings are read again from FileManager
 * on every join. The ping comes from PingReflection, and the tab-list text is handed to the
 * NMSManager held by PlayerPing.
 */
package com.dalvero.PlayerPing.listeners;

import com.dalvero.PlayerPing.PlayerPing;
import com.dalvero.PlayerPing.configuration.FileManager;
import com.dalvero.PlayerPing.utils.ChatUtil;
import com.dalvero.PlayerPing.utils.PingReflection;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener{

    /**
     * MONITOR priority makes this handler run after handlers registered at any other priority.
     */
    @EventHandler(priority=EventPriority.MONITOR)
    public void PlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        if (FileManager.getConfigFile().getBoolean("PlayerJoin.SendMessage")) {
            for (String m : FileManager.getConfigFile().getStringList("PlayerJoin.Messages")) {
                // ChatUtil.format runs before the placeholders are replaced, so the inserted
                // player name and ping are not formatted. The ping is read again for each message
                // line.
                p.sendMessage(ChatUtil.format(m).replace("{ping}", String.valueOf(PingReflection.ping(p))).replace("{player}", p.getName()));
            }
        }

        //TABLIST
        if (FileManager.getConfigFile().getBoolean("TabList.Enabled") || FileManager.getConfigFile().getBoolean("TabList.Allow")) {
            // Unlike the join messages, placeholders are replaced here before formatting. This
            // block runs when either TabList.Enabled or TabList.Allow is true, and the header and
            // footer each read the ping separately.
            String messageheader = ChatUtil.format(FileManager.getConfigFile().getString("TabList.Header").replace("{player}", e.getPlayer().getName()).replace("{ping}", String.valueOf(PingReflection.ping(e.getPlayer()))));
            String messagefooter = ChatUtil.format(FileManager.getConfigFile().getString("TabList.Footer").replace("{player}", e.getPlayer().getName()).replace("{ping}", String.valueOf(PingReflection.ping(e.getPlayer()))));
            PlayerPing.getNMSManager().sendTabHF(p, messageheader, messagefooter);
        }
    }
}
