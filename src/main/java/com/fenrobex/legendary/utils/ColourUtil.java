package com.fenrobex.legendary.utils;

public final class ColourUtil {

    /*
     * Method which replaces internal colour and formatting codes with Bukkit Chat Colours
     *
     * @param String - The message we want to use to translate to bukkit colour
     * @return String - The finished translated message
     *
     */
    public static String replaceString(String s) {
        // Only lowercase colour codes match, so "&a" becomes "§a" but "&A" is left unchanged. The
        // format codes are case-sensitive too.
        return s.replaceAll("(&([a-f0-9]))", "\u00A7$2")
                .replaceAll("&l", "\u00A7l")
                .replaceAll("&o", "\u00A7o")
                .replaceAll("&k", "\u00A7k")
                .replaceAll("&r", "\u00A7r")
                .replaceAll("&n", "\u00A7n")
                .replaceAll("&m", "\u00A7m");
    }

}
