// Stand-in for Minecraft 1.12's PlayerConnection.
package net.minecraft.server.v1_12_R1;

public class PlayerConnection {

    public String header;
    public String footer;

    /**
     * Records the two texts; Minecraft sends the packet to the client.
     */
    public void sendPacket(Packet packet) {
        header = ((PacketPlayOutPlayerListHeaderFooter) packet).a.getText();
        footer = ((PacketPlayOutPlayerListHeaderFooter) packet).b.getText();
    }
}
