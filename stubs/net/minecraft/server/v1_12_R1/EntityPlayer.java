// Stand-in for Minecraft 1.12's EntityPlayer.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer {

    public int ping;
    public PlayerConnection playerConnection = new PlayerConnection();
}
