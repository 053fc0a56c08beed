/*
 * Takes the server release tag, such as v1_12_R1, from the last segment of the running server
 * class's package name, and answers yes/no questions about it. The constructor fills the static
 * field, so one instance must be created before any check runs. If none has been created, version
 * is null and every check throws.
 */
package com.dalvero.PlayerPing.utils;

import org.bukkit.Bukkit;

public class VersionManager {

    private static String version;

    public VersionManager() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        // For the package org.bukkit.craftbukkit.v1_12_R1, this keeps v1_12_R1.
        version = name.substring(name.lastIndexOf('.') + 1);
    }

    public static boolean is1_8OrAbove() {
        // Compares the second underscore-separated part as a number: v1_7_R4 gives 7, which is
        // false, and v1_12_R1 gives 12, which is true. A tag without an underscore throws.
        return Integer.parseInt(version.split("_")[1]) >= 8;
    }

    public static boolean is1_8_R1Version() {
        return version.equals("v1_8_R1");
    }

    public static boolean is1_8_R2Version() {
        return version.equals("v1_8_R2");
    }

    public static boolean is1_8_R3Version() {
        return version.equals("v1_8_R3");
    }

    public static boolean is1_9_R1Version() {
        return version.equals("v1_9_R1");
    }

    public static boolean is1_9_R2Version() {
        return version.equals("v1_9_R2");
    }

    public static boolean is1_10_R1Version() {
        return version.equals("v1_10_R1");
    }

    public static boolean is1_11_R1Version() {
        return version.equals("v1_11_R1");
    }

    public static boolean is1_12_R1Version() {
        return version.equals("v1_12_R1");
    }
}
