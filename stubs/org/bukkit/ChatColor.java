// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the letter's case; Bukkit lowercases it.
        return textToTranslate.replaceAll(altColorChar + "([0-9A-FK-ORa-fk-or])", "\u00A7$1");
    }
}
