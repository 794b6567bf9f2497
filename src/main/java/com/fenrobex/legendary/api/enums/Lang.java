/*
 * Holds every player-facing message with a built-in default and a flag for whether the configured
 * prefix is prepended. toString resolves a message from the settings manager's lang file, falling
 * back to the default, and sendMessage splits the result into separate chat lines.
 */
package com.fenrobex.legendary.api.enums;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.utils.ColourUtil;

import org.bukkit.command.CommandSender;

public enum Lang {
	
	PREFIX("&8[&cLegendaryItems&8] ", false),
	HELP_PAGE_TITLE("&8========> &2LegendaryItems Help %page%/%maxpage% &8<========", false),
	HELP_PAGE_ENTRY("&a%cmd% &7%desc%", false),
	INFO("&eLegendary Items Available:\n\n&aBoots Status: %boots_status%\n&aLeggings Status: %leggings_status%\n&aChestplate Status: %chestplate_status%\n&aHelmet Status: %helmet_status%\n&aSword Status: %sword_status%\n&aAxe Status: %axe_status%\n&aBow Status: %bow_status%\n&aPickaxe Status: %pickaxe_status%", false),
	ITEM_RESET("&aSuccessfully reset legendary item status: %type%", true),
	NONE_AVAILABLE("&cThere are no legendary items available.", true),
	INVALID_PLAYER("&cThis player is currently offline.", true),
	IN_GAME_ONLY("&cThis command can only be used in-game.", true),
	ITEM_GIVEN("&aYou have given a legendary %type% to %player%.", true),
	ITEM_RECEIVED("&aYou have received a legendary %type% from %player%.", true),
	ALREADY_FOUND("&cThis item has already been found and cannot be given.", true),
	ITEM_FOUND_BROADCAST("&a%player% has just found a legendary %type%!", true),
	NOT_CORRECT_TYPE("&cYou need to specify a legendary type. Valid Types:\n\n%validtypes%", true),
	NO_HELP_PAGE("&cThis number does not exist, the max help page is %maxpage%.", true),
	FOUND_STATUS("&cAlready found.", false),
	NOT_FOUND_STATUS("&aNot found.", false),
	NO_PERMISSION("&cYou do not have permission to execute this command.", true);

	/**
	 * Used only when the lang file has no entry at getPath().
	 */
	private String defaultValue;
	private boolean usePrefix;
	
	Lang(String defaultValue, boolean usePrefix) {
		this.defaultValue = defaultValue;
		this.usePrefix = usePrefix;
	}
	
	/**
	 * @return The default value of the Message
	 */
	public String getDefault() {
		return this.defaultValue;
	}
	
	/**
	 * @return The path value of the message
	 */
	public String getPath() {
		return this.name();
	}
	
	public boolean usePrefix() {
		return this.usePrefix;
	}
	
	/**
	 * @return String of the message
	 */
	@Override
	public String toString() {
		// The prefix is added only when PREFIX is set and non-empty in the lang file and this
		// constant's flag is true; for example ITEM_RESET gets it, while FOUND_STATUS never does,
		// since status text is spliced into INFO.
		boolean usePrefix = false;
		String prefix = null;
		if (LegendaryItems.getInstance().getSettingsManager().getLang().isSet(PREFIX.getPath()) 
			&& !LegendaryItems.getInstance().getSettingsManager().getLang().getString(PREFIX.getPath()).equalsIgnoreCase("")
				&& LegendaryItems.getInstance().getSettingsManager().getLang().getString(PREFIX.getPath()) != null
					&& usePrefix()) {
			usePrefix = true;
			prefix = ColourUtil.replaceString(LegendaryItems.getInstance().getSettingsManager().getLang().getString(PREFIX.getPath()));
		}
		// A key set to an empty string yields "", which sendMessage treats as nothing to send, so
		// a message can be silenced from the lang file; an unset key falls back to defaultValue.
		if (LegendaryItems.getInstance().getSettingsManager().getLang().isSet(getPath())) {
			if (LegendaryItems.getInstance().getSettingsManager().getLang().getString(getPath()).equalsIgnoreCase("") 
				|| LegendaryItems.getInstance().getSettingsManager().getLang().getString(getPath()) == null) return "";
			return usePrefix ? prefix + ColourUtil.replaceString(LegendaryItems.getInstance().getSettingsManager().getLang().getString(getPath())) : ColourUtil.replaceString(LegendaryItems.getInstance().getSettingsManager().getLang().getString(getPath()));
		}
		return usePrefix ? prefix + ColourUtil.replaceString(this.defaultValue) : ColourUtil.replaceString(this.defaultValue);
	}

	/**
	 * Method to send a lang message to a player with a string.
	 *
	 * @param sender the command sender
	 * @param replacedString the string to send
	 */
	public static void sendMessage(CommandSender sender, String replacedString) {
		// Empty input sends nothing, matching the silenced-message case in toString.
		if (replacedString.equalsIgnoreCase("")) return;
		// The regex matches the two characters backslash and n as typed in a lang file, giving one
		// chat line per piece; real newline characters, like those in the INFO default, stay
		// inside a single message.
		for (String message : replacedString.split("\\\\n")) {
			sender.sendMessage(message.replace("\\n", ""));
		}
	}
}
