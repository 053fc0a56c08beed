/*
 * Adds nothing; only its package name matters, making the server class's package end in v1_10_R1.
 */
package org.bukkit.craftbukkit.v1_10_R1;

public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {
}
