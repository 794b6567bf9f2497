/*
 * Handles /legendary give: resolves the requested name first as a built-in ItemType, then as a
 * custom item, checks the target player and found status, puts the item in their inventory and
 * records it as no longer remaining. Sender and receiver each get a message naming the item.
 */
package com.fenrobex.legendary.cmds.subcommands;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.ItemType;
import com.fenrobex.legendary.api.enums.Lang;
import com.fenrobex.legendary.cmds.rootcommand.SubCommand;
import com.fenrobex.legendary.data.ItemData;
import com.fenrobex.legendary.obj.CustomLegendaryItem;
import com.fenrobex.legendary.utils.ItemUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Give extends SubCommand {

	public Give(LegendaryItems instance) {
		super(instance, true);
		addAlias("give");
	}

	@Override
	public boolean performCommand(CommandSender sender, String[] args) {
	    // Built-in names match case-insensitively; custom items are looked up by the upper-cased
	    // name, so both lookups can succeed, and the built-in one wins below.
	    ItemType type = ItemType.getItemType(args[1]);
	    CustomLegendaryItem customItem = ItemData.getInstance().getCustomLegendaryItem(args[1].toUpperCase());

        // Rejected when neither lookup matched or the built-in type is disabled in ENABLED_TYPES;
        // the reply lists what getEnabledTypes still offers.
        if (type == null && customItem == null || type != null && !type.isEnabled()) {
            Lang.sendMessage(sender, Lang.NOT_CORRECT_TYPE.toString().replaceAll("%validtypes%", ItemType.getEnabledTypes()));
            return false;
        }

        if (Bukkit.getPlayer(args[0]) == null) {
            Lang.sendMessage(sender, Lang.INVALID_PLAYER.toString());
            return false;
        }

        Player to = Bukkit.getPlayer(args[0]);

        String itemName;

        // If the item type is a default item.
        if (type != null) {
            if (ItemData.getInstance().isFound(type)) {
                Lang.sendMessage(sender, Lang.ALREADY_FOUND.toString());
                return false;
            }

            // Get the item, put them in the player's inventory, remove item type, then notify the sender.
            ItemStack item = ItemUtil.getItemFromType(type);
            LegendaryItems.getInstance().getLegendaryManager().addItemToInventory(to, item);
            ItemData.getInstance().removeItemType(type);
            // The display name comes from ItemType.getName, so CHESTPLATE becomes "Chestplate".
            itemName = type.getName();
        } else {
            if (ItemData.getInstance().isFound(args[1].toUpperCase())) {
                Lang.sendMessage(sender, Lang.ALREADY_FOUND.toString());
                return false;
            }

            LegendaryItems.getInstance().getLegendaryManager().addItemToInventory(to, customItem);
            ItemData.getInstance().removeCustomItem(args[1].toUpperCase());
            // Custom names are shown as typed, not upper-cased.
            itemName = args[1];
        }

        // %player% takes the name as typed in args[0], not the resolved player's name.
        Lang.sendMessage(sender, Lang.ITEM_GIVEN.toString().replaceAll("%player%", args[0]).replaceAll("%type%", itemName));
        Lang.sendMessage(to, Lang.ITEM_RECEIVED.toString().replaceAll("%player%", sender.getName()).replaceAll("%type%", itemName));

		return true;
	}

	@Override
	public boolean validArgumentLength(int length) {
		// Accepts three arguments, while performCommand reads only args[0] and args[1].
		if (length == 3) return true;
		return false;
	}

	@Override
	public String getHelp() {
		return "/legendary give <PLAYER> <TYPE>";
	}

	@Override
	public String getPermission() {
		return "LEGENDARY.GIVE";
	}

	@Override
	public String getDescription() {
		return "Give a player a legendary item.";
	}
}
