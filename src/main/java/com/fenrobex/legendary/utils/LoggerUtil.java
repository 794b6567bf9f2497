package com.fenrobex.legendary.utils;

import com.fenrobex.legendary.LegendaryItems;

public class LoggerUtil {

	// Logs through the plugin's own logger, so lines carry its name.
	public void info(String message) {
		LegendaryItems.getInstance().getLogger().info(message);
	}

}
