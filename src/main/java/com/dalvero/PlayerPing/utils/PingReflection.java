/*
 * Reaches the server's internal player and packet classes by reflection, looked up by name, so
 * that one build can run against several server releases. ping reads the public ping field of the
 * player's handle. sendTabHF builds a header/footer packet, fills its a and b fields with chat
 * components made from JSON text, and sends it on the player's connection. Any reflective failure
 * is rethrown as an unchecked IllegalStateException.
 */
package com.dalvero.PlayerPing.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.entity.Player;

public class PingReflection {

    public static int ping(Player player) {
        try {
            Object handle = getHandle(player);
            return handle.getClass().getField("ping").getInt(handle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void sendTabHF(Player player, String header, String footer, String version, String serializer) {
        try {
            String nms = "net.minecraft.server." + version + ".";
            // The serializer's static a(String) turns JSON into a chat component; its class name
            // differs between releases, so the caller supplies it.
            Method component = Class.forName(nms + serializer).getMethod("a", String.class);
            // Needs a public no-argument constructor; the header and footer are then written
            // straight into the packet's fields.
            Object packet = Class.forName(nms + "PacketPlayOutPlayerListHeaderFooter").getConstructor().newInstance();
            setText(packet, "a", component, header);
            setText(packet, "b", component, footer);
            Object handle = getHandle(player);
            Object connection = handle.getClass().getField("playerConnection").get(handle);
            // sendPacket is looked up by its parameter type, which must be a class named Packet in
            // the same release package.
            connection.getClass().getMethod("sendPacket", Class.forName(nms + "Packet")).invoke(connection, packet);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setText(Object packet, String name, Method component, String text) throws ReflectiveOperationException {
        Field field = packet.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // Quotes and backslashes get a leading backslash so the text stays one JSON string: a"b
        // becomes {"text":"a\"b"}.
        field.set(packet, component.invoke(null, "{\"text\":\"" + text.replaceAll("[\"\\\\]", "\\\\$0") + "\"}"));
    }

    private static Object getHandle(Player player) throws ReflectiveOperationException {
        // Looked up on the runtime class, because the Player interface does not declare getHandle.
        return player.getClass().getMethod("getHandle").invoke(player);
    }
}
