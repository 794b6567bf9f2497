// Stand-in for PlaceholderAPI: an expansion answers %<identifier>_<params>% once registered with the server.
package me.clip.placeholderapi.expansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

	public abstract String getIdentifier();

	public abstract String getAuthor();

	public abstract String getVersion();

	public boolean persist() {
		return false;
	}

	/** The text for params, or null where this expansion does not answer them. */
	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}

	public boolean register() {
		Bukkit.getServer().registerExpansion(getIdentifier(), this);
		return true;
	}
}
