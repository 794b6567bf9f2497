package com.fenrobex.legendary.managers;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.Item;
import com.fenrobex.legendary.api.enums.ItemType;
import com.fenrobex.legendary.api.enums.Lang;
import com.fenrobex.legendary.data.ItemData;
import com.fenrobex.legendary.obj.CustomLegendaryItem;
import com.fenrobex.legendary.utils.ItemUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class LegendaryManager {

	private static final Random RANDOM = new Random();

	/**
	 * Retrieves a {@link CustomLegendaryItem}.
	 * 
	 * @param configPath - root config path.
	 * @param name - name of the section that the item config in located in.
	 * @return - A CustomLegendaryItem object based on the config values.
	 */
	public CustomLegendaryItem createCustomItem(String configPath, String name) {
		// Missing config keys read as false or an empty list.
		boolean cmdsEnabled = LegendaryItems.getInstance().getConfig().getBoolean(configPath+".COMMANDS.ENABLED"); // are commands enabled
		boolean itemsEnabled = LegendaryItems.getInstance().getConfig().getBoolean(configPath+".ITEM.ENABLED"); // are items enabled
		List<String> cmds = LegendaryItems.getInstance().getConfig().getStringList(configPath+".COMMANDS.LIST"); // commands to run
		ItemStack item = ItemUtil.getItemFromName(name); // create itemstack from name
		return new CustomLegendaryItem(item, itemsEnabled, cmds ,cmdsEnabled);
	}
	/**
	 * Retrieves a Map of {@link CustomLegendaryItem}.
	 * 
	 * @param excludedNames - a List of excluded objects, stops them loading into the Map.
	 * @return - A Map with the String as the key, and CustomLegendaryItem as the value.
	 */
	public Map<String, CustomLegendaryItem> getLegendaryItems(List<String> excludedNames) {
		Map<String, CustomLegendaryItem> customItems = Maps.newHashMap();
		// Only top-level names under CUSTOM_ITEMS are read. Nested keys are not treated as items.
		for (String name : LegendaryItems.getInstance().getConfig().getConfigurationSection("CUSTOM_ITEMS").getKeys(false)) {
			if(excludedNames != null && excludedNames.contains(name)) {
				continue;
			}
			customItems.put(name, createCustomItem("CUSTOM_ITEMS."+name, name));
		}
		return customItems;
	}
	/**
	 * Retrieves a List of String that correlates to objects within the configuration file.
	 * 
	 * @return - A List of String names.
	 */
	public List<String> getCustomItemNames() { 
		List<String> customItemNames = Lists.newArrayList();
		for (String name : LegendaryItems.getInstance().getConfig().getConfigurationSection("CUSTOM_ITEMS").getKeys(false)) {
			customItemNames.add(name);
		}
		return customItemNames;
	}
	/**
	 * Method to add an item to a players inventory,
	 * dropping it at their location if the inventory is full.
	 * 
	 * @param player - target Player object.
	 * @param item - reward.
	 */
	public void addItemToInventory(Player player, ItemStack item) {
		// firstEmpty is -1 when no slot is fully empty. Partly filled matching stacks are not
		// counted as space.
		if(!hasInventorySpace(player.getInventory())) {
			// inventory full, drop at the player's location
			player.getWorld().dropItemNaturally(player.getLocation(), item);
		} else {
			player.getInventory().addItem(item);
		}
	}
	/**
	 * Method to add item into user inventory, or to run commands.
	 * 
	 * @param player - target Player object.
	 * @param customItem - CustomLegendaryItem to reward.
	 */
	public void addItemToInventory(Player player, CustomLegendaryItem customItem) {
		// The item reward and the commands are independent, so both, one or neither can run.
		if(customItem.getItemsEnabled()) {
			ItemStack item = customItem.getItem();
			if(!hasInventorySpace(player.getInventory())) {
				// inventory full, drop at the player's location
				player.getWorld().dropItemNaturally(player.getLocation(), item);
			} else {
				player.getInventory().addItem(item);
			}
		}
		if(customItem.getCmdsEnabled()) {
			List<String> cmds = customItem.getCmds();
			for(String cmd : cmds) {
				// Every "/" is removed, including ones inside the command, and %player% becomes
				// the player's name. For example "/give %player% 1" runs as "give Steve 1".
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), cmd.replaceAll("/", "").replaceAll("%player%", player.getName()));
			}
		}
	}
	/**
	 * Check whether a particular inventory has space for an item.
	 * 
	 * @param inv - a Player's inventory.
	 * @return boolean - whether the inventory has free space.
	 */
	public boolean hasInventorySpace(Inventory inv) {
		if(inv.firstEmpty() != -1) {
			return true;
		}
		return false;
	}
	/**
	 * Method to reward the player with a random remaining
	 * legendary item and broadcast it.
	 * 
	 * @param player
	 */
	public void rewardPlayer(Player player) {
		Item usedItem = getUsedType();
		String broadcastName;
		// The default branch removes the type before giving it, because ItemUtil builds the stack
		// from the type alone.
		if(usedItem.equals(Item.DEFAULT)) {
			ItemType itemType = getRandomItemType();
			ItemData.getInstance().removeItemType(itemType);
			ItemStack item = ItemUtil.getItemFromType(itemType);
			broadcastName = itemType.getName();		
			addItemToInventory(player, item);
		} else {
			String itemName = getRandomCustomType();
			// capitalize splits only on whitespace. "DIAMOND_SWORD" therefore becomes
			// "Diamond_sword".
			broadcastName = WordUtils.capitalize(itemName.toLowerCase());
			// Giving must come before removeCustomItem. The item is read from the remaining map,
			// and after removal it would be null.
			addItemToInventory(player, ItemData.getInstance().getCustomLegendaryItem(itemName));
			ItemData.getInstance().removeCustomItem(itemName);
		}
		Bukkit.broadcastMessage(Lang.ITEM_FOUND_BROADCAST.toString().replaceAll("%player%", player.getName()).replaceAll("%type%", broadcastName));
	}
	/**
	 * Method to return the Item to be used.
	 * 
	 * Picks at random between default and custom items,
	 * falling back to whichever still has entries remaining.
	 * 
	 * @return Enum Item to be used. DEFAULT for ItemType, CUSTOM for String.
	 */
	public Item getUsedType() {
		// Each pool has a 50/50 pick, falling back to whichever pool still has entries. If both
		// are empty this returns CUSTOM, so callers check hasFoundItem first.
		int index = RANDOM.nextInt(2);
		if(index == 1 && ItemData.getInstance().getRemainingCustomTypes().isEmpty() == false) {
			return Item.CUSTOM;
		} else if(ItemData.getInstance().getRemainingTypes().isEmpty() == false) {
			return Item.DEFAULT;
		} else {
			return Item.CUSTOM;
		}
	}
	/**
	 * Method to retrieve a random remaining custom item.
	 * 
	 * @return String - the key of the selected custom item.
	 */
	public String getRandomCustomType() {
		List<String> remainingNames = Lists.newArrayList(ItemData.getInstance().getRemainingCustomTypes().keySet());
		// nextInt throws on 0, so at least one custom item must remain. getUsedType only returns
		// CUSTOM then when default types are exhausted.
		return remainingNames.get(RANDOM.nextInt(remainingNames.size()));
	}
	/**
	 * Method to retrieve a random remaining Item type.
	 * 
	 * @return ItemType selected for giving to Player object.
	 */
	public ItemType getRandomItemType() {
		List<ItemType> remainingItemTypes = ItemData.getInstance().getRemainingTypes();
		// This also needs a non-empty list, which getUsedType guarantees by returning DEFAULT only
		// when types remain.
		return remainingItemTypes.get(RANDOM.nextInt(remainingItemTypes.size()));
	}
	/**
	 * Method to check if a Legendary Item should be dished out.
	 * 
	 * @return boolean - whether a Legendary Item should be rewarded.
	 */
	public boolean hasFoundItem() {
		// Once everything has been found no more rewards are given, which also keeps the random
		// picks off empty pools.
		if(ItemData.getInstance().getRemainingTypes().isEmpty() && ItemData.getInstance().getRemainingCustomTypes().isEmpty()) {
			return false;
		}
		float chance = RANDOM.nextFloat();
		// nextFloat gives a value in [0, 1). A LEGENDARY_CHANCE of 0.05 passes about 5% of calls,
		// and 1 or more always passes. A missing key reads as 0.0, which passes only when
		// nextFloat returns exactly 0.
		if(chance <= LegendaryItems.getInstance().getConfig().getDouble("LEGENDARY_CHANCE")) {
			return true;
		} else {
			return false;
		}
	}
}
