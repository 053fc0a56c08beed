// Stand-in for CraftBukkit 1.12's CraftPlayer.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    public final List<String> messages = new ArrayList<>();
    public String listName;
    public boolean op;

    public CraftPlayer(CraftServer server, String name, int ping) {
        this.server = server;
        this.name = name;
        this.listName = name;
        handle.ping = ping;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String name) {
        Map<String, Object> permission = server.plugin.getDescription().getPermissions().get(name);
        // Only a default of true grants non-ops; Bukkit also honours not op and child permissions.
        return op || permission != null && Boolean.TRUE.equals(permission.get("default"));
    }

    public CraftServer getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    public void setPlayerListName(String name) {
        listName = name;
    }
}
