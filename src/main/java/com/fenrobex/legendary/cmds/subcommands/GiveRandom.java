/*
 * Handles /legendary giverandom: refuses when no built-in or custom items remain, otherwise asks
 * the legendary manager which pool to use and takes a random item from it for the named online
 * player. The chosen item is removed from the remaining data, and both sides are told its name.
 */
package com.fenrobex.legendary.cmds.subcommands;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.Item;
import com.fenrobex.legendary.api.enums.ItemType;
import com.fenrobex.legendary.api.enums.Lang;
import com.fenrobex.legendary.cmds.rootcommand.SubCommand;
import com.fenrobex.legendary.data.ItemData;
import com.fenrobex.legendary.utils.ItemUtil;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveRandom extends SubCommand {

	public GiveRandom(LegendaryItems instance) {
		super(instance, true);
		addAlias("giverandom");
	}

	@Override
	public boolean performCommand(CommandSender sender, String[] args) {
	    // Refuses only when both pools are empty; if only one is empty, the pool choice is left to
	    // getUsedType.
	    if (ItemData.getInstance().getRemainingTypes().isEmpty() && ItemData.getInstance().getRemainingCustomTypes().isEmpty()) {
	        Lang.sendMessage(sender, Lang.NONE_AVAILABLE.toString());
	        return false;
        }

	    if (Bukkit.getPlayer(args[0]) == null) {
	        Lang.sendMessage(sender, Lang.INVALID_PLAYER.toString());
	        return false;
        }

	    Player to = Bukkit.getPlayer(args[0]);

	    Item usedItem = LegendaryItems.getInstance().getLegendaryManager().getUsedType();

	    String broadcastName;

	    // DEFAULT draws a built-in ItemType; any other value draws a custom item by its configured
	    // name.
	    if (usedItem.equals(Item.DEFAULT)) {
            ItemType itemType = LegendaryItems.getInstance().getLegendaryManager().getRandomItemType();
            // The type is removed from the remaining built-in types before the item stack is built
            // and handed over.
            ItemData.getInstance().removeItemType(itemType);
            ItemStack item = ItemUtil.getItemFromType(itemType);

            broadcastName = itemType.getName();

            LegendaryItems.getInstance().getLegendaryManager().addItemToInventory(to, item);
        } else {
	        String itemName = LegendaryItems.getInstance().getLegendaryManager().getRandomCustomType();

	        // WordUtils.capitalize upper-cases only after whitespace, so "FIRE_SWORD" shows as
	        // "Fire_sword".
	        broadcastName = WordUtils.capitalize(itemName.toLowerCase());

            LegendaryItems.getInstance().getLegendaryManager().addItemToInventory(to, ItemData.getInstance().getCustomLegendaryItem(itemName));
            ItemData.getInstance().removeCustomItem(itemName);
        }

        Lang.sendMessage(sender, Lang.ITEM_GIVEN.toString().replaceAll("%player%", args[0]).replaceAll("%type%", broadcastName));
        Lang.sendMessage(to, Lang.ITEM_RECEIVED.toString().replaceAll("%player%", sender.getName()).replaceAll("%type%", broadcastName));

		return true;
	}

	@Override
	public boolean validArgumentLength(int length) {
		// Accepts two arguments; only args[0], the player name, is read.
		if (length == 2) return true;
		return false;
	}

	@Override
	public String getHelp() {
		return "/legendary giverandom <PLAYER>";
	}

	@Override
	public String getPermission() {
		return "LEGENDARY.GIVERANDOM";
	}

	@Override
	public String getDescription() {
		return "Give a player a random legendary item.";
	}
}
