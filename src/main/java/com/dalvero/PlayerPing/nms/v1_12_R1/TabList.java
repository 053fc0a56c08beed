/*
 * Sends a tab-list header and footer on v1_12_R1 servers by handing that release's package and
 * chat serializer to PingReflection.
 */
package com.dalvero.PlayerPing.nms.v1_12_R1;

import com.dalvero.PlayerPing.utils.PingReflection;

import org.bukkit.entity.Player;

public class TabList {

	public static void sendTabHF(Player player, String header, String footer) {
		PingReflection.sendTabHF(player, header, footer, "v1_12_R1", "IChatBaseComponent$ChatSerializer");
	}
}
