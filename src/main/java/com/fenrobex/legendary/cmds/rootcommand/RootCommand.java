/*
 * Routes a command to the subcommand named by its first word, then checks in turn that a
 * player-only subcommand has a player sender, that the sender holds the permission and that the
 * word count fits, and finally passes on the remaining words. A call without a known subcommand
 * word falls back to paged help. The constructor fills the subcommand list once, and the list's
 * order sets both which subcommand wins an alias lookup and the order of help entries.
 */
package com.fenrobex.legendary.cmds.rootcommand;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.Lang;
import com.fenrobex.legendary.cmds.subcommands.Give;
import com.fenrobex.legendary.cmds.subcommands.GiveRandom;
import com.fenrobex.legendary.cmds.subcommands.Info;
import com.fenrobex.legendary.cmds.subcommands.Reset;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Dispatches /legendary to its subcommands; anything else shows the help pages.
 */
public class RootCommand implements CommandExecutor {

	// Help entries on one page.
	private static final int PAGE_SIZE = 5;

	private final List<SubCommand> subCommands = Lists.newArrayList();

	public RootCommand(LegendaryItems instance) {
		subCommands.add(new Give(instance));
		subCommands.add(new GiveRandom(instance));
		subCommands.add(new Info(instance));
		subCommands.add(new Reset(instance));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// An empty args skips the lookup, so args[0] is read only when it exists.
		SubCommand subCommand = args.length == 0 ? null : getSubCommand(args[0]);
		if (subCommand == null) {
			// No arguments, an unknown word or "help" show the first page; "help <page>" that page.
			sendHelp(sender, args.length > 1 && args[0].equalsIgnoreCase("help") ? getPage(args[1]) : 1);
			return true;
		}
		if (!subCommand.isConsoleAllowed() && !(sender instanceof Player)) {
			Lang.sendMessage(sender, Lang.IN_GAME_ONLY.toString());
			return true;
		}
		if (!sender.hasPermission(subCommand.getPermission())) {
			Lang.sendMessage(sender, Lang.NO_PERMISSION.toString());
			return true;
		}
		// The count includes the subcommand word: "give Steve" arrives as 2 words, and a wrong
		// count prints only that subcommand's help entry.
		if (!subCommand.validArgumentLength(args.length)) {
			sendEntry(sender, subCommand);
			return true;
		}
		subCommand.performCommand(sender, Arrays.copyOfRange(args, 1, args.length));
		// Always true, so Bukkit never prints the plugin.yml usage text, and the result of
		// performCommand is ignored.
		return true;
	}

	private SubCommand getSubCommand(String alias) {
		for (SubCommand subCommand : subCommands) {
			if (subCommand.hasAlias(alias)) return subCommand;
		}
		return null;
	}

	// A page that is not a number is out of range.
	private int getPage(String page) {
		try {
			return Integer.parseInt(page);
		} catch (NumberFormatException e) {
			// 0 is below page 1, so sendHelp reports it as out of range.
			return 0;
		}
	}

	private void sendHelp(CommandSender sender, int page) {
		// Ceiling division: 4 subcommands give (4 + 4) / 5 = 1 page.
		int maxPage = (subCommands.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		if (page < 1 || page > maxPage) {
			Lang.sendMessage(sender, Lang.NO_HELP_PAGE.toString().replaceAll("%maxpage%", String.valueOf(maxPage)));
			return;
		}
		Lang.sendMessage(sender, Lang.HELP_PAGE_TITLE.toString().replaceAll("%page%", String.valueOf(page)).replaceAll("%maxpage%", String.valueOf(maxPage)));
		// Page p covers indexes (p-1)*5 up to, but not including, 5p, cut at the list size so that
		// the last page may be shorter.
		for (SubCommand subCommand : subCommands.subList((page - 1) * PAGE_SIZE, Math.min(page * PAGE_SIZE, subCommands.size()))) {
			sendEntry(sender, subCommand);
		}
	}

	private void sendEntry(CommandSender sender, SubCommand subCommand) {
		Lang.sendMessage(sender, Lang.HELP_PAGE_ENTRY.toString().replaceAll("%cmd%", subCommand.getHelp()).replaceAll("%desc%", subCommand.getDescription()));
	}
}
