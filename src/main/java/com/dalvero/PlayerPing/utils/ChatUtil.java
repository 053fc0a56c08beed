/*
 * Turns &-prefixed colour codes into section-sign codes, so &a becomes §a.
 */
package com.dalvero.PlayerPing.utils;

import org.bukkit.ChatColor;

public class ChatUtil {

    public static String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
