/*
 * Implements NMSManager; sendTabHF hands its three arguments straight to the TabList in this same
 * package.
 */
package com.dalvero.PlayerPing.nms.v1_9_R2;

import com.dalvero.PlayerPing.nms.NMSManager;

import org.bukkit.entity.Player;

public class NMSManagerImpl implements NMSManager {
	
	@Override
	public void sendTabHF(Player p, String header, String footer) {
		TabList.sendTabHF(p, header, footer);
	}

}
