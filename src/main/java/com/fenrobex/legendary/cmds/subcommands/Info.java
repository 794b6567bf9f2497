/*
 * Builds the INFO message by replacing the eight built-in status placeholders and then one
 * placeholder per configured custom item, and sends the result.
 */
package com.fenrobex.legendary.cmds.subcommands;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.ItemType;
import com.fenrobex.legendary.api.enums.Lang;
import com.fenrobex.legendary.cmds.rootcommand.SubCommand;
import com.fenrobex.legendary.data.ItemData;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Shows found or not found status for each built-in type, and for each custom item.
 */
public class Info extends SubCommand {

	public Info(LegendaryItems instance) {
		super(instance, true);
		addAlias("info");
	}

	@Override
	public boolean performCommand(CommandSender sender, String[] args) {
	    // These match the placeholders in the default INFO text; a lang file entry may use any
	    // subset of them.
	    String bootsPlaceholder = "%boots_status%";
	    String leggingsPlaceholder = "%leggings_status%";
	    String chestplatePlaceholder = "%chestplate_status%";
	    String helmetPlaceholder = "%helmet_status%";
	    String axePlaceholder = "%axe_status%";
	    String swordPlaceholder = "%sword_status%";
	    String pickaxePlaceholder = "%pickaxe_status%";
	    String bowPlaceholder = "%bow_status%";

	    List<String> names = LegendaryItems.getInstance().getLegendaryManager().getCustomItemNames();

	    // Each status comes from ItemType.getStatus, which checks only ItemData's found state, so
	    // disabled types still report a status. If INFO is set empty, every replace runs on "" and
	    // nothing is sent.
	    String message = Lang.INFO.toString().replaceAll(bowPlaceholder, ItemType.getStatus(ItemType.BOW)).replaceAll(pickaxePlaceholder, ItemType.getStatus(ItemType.PICKAXE)).replaceAll(swordPlaceholder, ItemType.getStatus(ItemType.SWORD)).replaceAll(axePlaceholder, ItemType.getStatus(ItemType.AXE)).replaceAll(helmetPlaceholder, ItemType.getStatus(ItemType.HELMET)).replaceAll(chestplatePlaceholder, ItemType.getStatus(ItemType.CHESTPLATE)).replaceAll(leggingsPlaceholder, ItemType.getStatus(ItemType.LEGGINGS)).replaceAll(bootsPlaceholder, ItemType.getStatus(ItemType.BOOTS));

	    // Custom placeholders look like "%NAME_status%", using the configured name. They only appear if
	    // the configured INFO text contains them; the default text has none.
	    for (String name : names) {
	        String placeholder = "%" + name + "_status%";
	        String replaced;
            // Custom found state is looked up by the configured name; for example, a found item
            // named SHIELD turns %SHIELD_status% into the FOUND_STATUS text.
            if (ItemData.getInstance().isFound(name)) replaced = Lang.FOUND_STATUS.toString();
            else replaced = Lang.NOT_FOUND_STATUS.toString();
            message = message.replaceAll(placeholder, replaced);
        }

		Lang.sendMessage(sender, message);
		return true;
	}

	@Override
	public boolean validArgumentLength(int length) {
		// Only a length of 1 is accepted; args is never read.
		if (length == 1) return true;
		return false;
	}

	@Override
	public String getHelp() {
		return "/legendary info";
	}

	@Override
	public String getPermission() {
		return "LEGENDARY.INFO";
	}

	@Override
	public String getDescription() {
		return "View all the available items to collect.";
	}
}
