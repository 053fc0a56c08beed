/*
 * Adds nothing; only its package name matters, making the server class's package end in v1_7_R4.
 */
package org.bukkit.craftbukkit.v1_7_R4;

public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {
}
