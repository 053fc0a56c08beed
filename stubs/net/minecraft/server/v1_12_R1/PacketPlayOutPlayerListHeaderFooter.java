// Stand-in for Minecraft 1.12's PacketPlayOutPlayerListHeaderFooter.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {

    public IChatBaseComponent a;
    public IChatBaseComponent b;
}
