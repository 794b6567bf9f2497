/*
 * Registers a ClipPlaceholderAPI expansion and logs the hook. The check happens once per call, so
 * setupPlaceholderAPI has an effect only after PlaceholderAPI has been enabled.
 */
package com.fenrobex.legendary.managers;

import com.fenrobex.legendary.placeholders.ClipPlaceholderAPI;
import com.fenrobex.legendary.utils.LoggerUtil;

import org.bukkit.Bukkit;

public class PlaceholderManager {

	// Registers the placeholders only where PlaceholderAPI is enabled.
	public void setupPlaceholderAPI() {
		if (!Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) return;
		new ClipPlaceholderAPI().register();
		new LoggerUtil().info("Hooked into PlaceholderAPI.");
	}

}
