/*
 * Reports true only when the server's version tag is one of the listed 1.9 to 1.17 tags.
 */
package com.fenrobex.legendary.utils;

import org.bukkit.Bukkit;

public class VersionUtil {

    public static boolean hasInvulnerableMethod() {
        String bukkitPackage = Bukkit.getServer().getClass().getPackage().getName();
        // For a server class in org.bukkit.craftbukkit.v1_16_R3 this gives v1_16_R3; any tag not
        // listed, newer ones included, gives false.
        String version = bukkitPackage.substring(bukkitPackage.lastIndexOf('.') + 1); // gets version

        switch (version) {
            case "v1_9_R1":
            case "v1_9_R2":
            case "v1_10_R1":
            case "v1_11_R1":
            case "v1_12_R1":
            case "v1_13_R1":
            case "v1_13_R2":
            case "v1_14_R1":
            case "v1_15_R1":
            case "v1_16_R1":
            case "v1_16_R2":
            case "v1_16_R3":
            case "v1_17_R1":
            case "v1_17_R2":
                return true;
            default:
                return false;
        }
    }

}
