/*
 * Implements NMSManager for the v1_12_R1 package by passing header and footer to its TabList.
 */
package com.dalvero.PlayerPing.nms.v1_12_R1;

import com.dalvero.PlayerPing.nms.NMSManager;

import org.bukkit.entity.Player;

public class NMSManagerImpl implements NMSManager {

	@Override
	public void sendTabHF(Player player, String header, String footer)
	{
		TabList.sendTabHF(player, header, footer);
	}

}
