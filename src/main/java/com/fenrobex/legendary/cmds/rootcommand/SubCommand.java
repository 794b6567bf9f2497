package com.fenrobex.legendary.cmds.rootcommand;

import com.fenrobex.legendary.LegendaryItems;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * One /legendary subcommand, picked by any of its aliases.
 */
public abstract class SubCommand {

	private final boolean consoleAllowed;
	private final List<String> aliases = Lists.newArrayList();

	public SubCommand(LegendaryItems instance, boolean consoleAllowed) {
		this.consoleAllowed = consoleAllowed;
	}

	public void addAlias(String alias) {
		aliases.add(alias);
	}

	public boolean hasAlias(String alias) {
		for (String name : aliases) {
			if (name.equalsIgnoreCase(alias)) return true;
		}
		return false;
	}

	public boolean isConsoleAllowed() {
		return consoleAllowed;
	}

	/**
	 * @param args the words after the subcommand word
	 */
	public abstract boolean performCommand(CommandSender sender, String[] args);

	/**
	 * @param length the number of words, the subcommand word included
	 */
	public abstract boolean validArgumentLength(int length);

	public abstract String getHelp();

	public abstract String getPermission();

	public abstract String getDescription();
}
