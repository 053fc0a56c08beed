/*
 * Shared contract for setting a player's tab-list header and footer.
 */
package com.dalvero.PlayerPing.nms;

import org.bukkit.entity.Player;

public interface NMSManager {

	void sendTabHF(Player player, String header, String footer);	
}
