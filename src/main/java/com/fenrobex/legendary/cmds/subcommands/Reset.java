/*
 * Handles /legendary reset: marks a built-in type or configured custom item as not found again by
 * adding it back to ItemData's remaining items, then confirms to the sender.
 */
package com.fenrobex.legendary.cmds.subcommands;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.ItemType;
import com.fenrobex.legendary.api.enums.Lang;
import com.fenrobex.legendary.cmds.rootcommand.SubCommand;
import com.fenrobex.legendary.data.ItemData;

import org.bukkit.command.CommandSender;

public class Reset extends SubCommand {

	public Reset(LegendaryItems instance) {
		super(instance, true);
		addAlias("reset");
	}

	@Override
	public boolean performCommand(CommandSender sender, String[] args) {
	    ItemType type = ItemType.getItemType(args[0]);
        // A found custom item has left the remaining items, so the configured names are checked.
        boolean customItem = LegendaryItems.getInstance().getLegendaryManager().getCustomItemNames().contains(args[0].toUpperCase());

        // Same validity rule as Give: unknown names and disabled built-in types get the
        // valid-types list, and a built-in name takes precedence over a custom item with the same
        // name.
        if (type == null && !customItem || type != null && !type.isEnabled()) {
            Lang.sendMessage(sender, Lang.NOT_CORRECT_TYPE.toString().replaceAll("%validtypes%", ItemType.getEnabledTypes()));
            return false;
        }

        String itemName;

        if (type != null) {
            // No check is made that the item was found; the add is issued either way.
            ItemData.getInstance().addItemType(type);
            itemName = type.getName();
        } else {
            ItemData.getInstance().addCustomItem(args[0].toUpperCase());
            // The confirmation shows the name as typed.
            itemName = args[0];
        }

        Lang.sendMessage(sender, Lang.ITEM_RESET.toString().replaceAll("%type%", itemName));
		return true;
	}

	@Override
	public boolean validArgumentLength(int length) {
		if (length == 2) return true;
		return false;
	}

	@Override
	public String getHelp() {
		return "/legendary reset <TYPE>";
	}

	@Override
	public String getPermission() {
		return "LEGENDARY.RESET";
	}

	@Override
	public String getDescription() {
		return "Reset the status of a legendary item.";
	}
}
