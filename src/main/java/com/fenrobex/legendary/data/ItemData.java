package com.fenrobex.legendary.data;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.ItemType;
import com.fenrobex.legendary.obj.CustomLegendaryItem;
import com.fenrobex.legendary.utils.GsonUtil;
import com.fenrobex.legendary.utils.ItemUtil;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * The main aim of this class is to cache the object types
 * and what legendary items have been found.
 * 
 * Once a {@link ItemType} is found, its removed, 
 * the same can be said for {@link CustomLegendaryItem}.
 * 
 * This allows us to give players a unique legendary item
 * for the server everytime.
 */
public class ItemData {
	
	// Singleton instance, accessed through getInstance().
	private static final ItemData INSTANCE = new ItemData();
	
	// Remaining custom objects that haven't been found.
	private Map<String, CustomLegendaryItem> remainingCustomTypes;
	/**
	 * Names of custom items already found, saved to customdata.json. It is kept as the complement
	 * of remainingCustomTypes' keys.
	 */
	private List<String> excludedCustomTypes = Lists.newArrayList();
	// Remaining default item types to be found.
	private List<ItemType> remainingTypes;
	// Entity objects to exempt from clearlag.
	private List<Entity> exemptClearLag = Lists.newArrayList();
	// List of pre-cached legendary items.
	private List<ItemStack> legendaryItems = Lists.newArrayList();
	
	/**
	 * Runs once when INSTANCE is first built. It needs the plugin instance and its legendary
	 * manager to be ready, and a CUSTOM_ITEMS config section to exist.
	 */
	public ItemData() {
		// Retrieve the objects.
		if(new File(LegendaryItems.getInstance().getDataFolder(), "data.json").exists()) {
			// data.json holds the types still remaining, not the found ones, because
			// serializeItems is always given remainingTypes.
			remainingTypes = GsonUtil.deserializeItems();
		} else {
			// With no save file every type is available again.
			remainingTypes = ItemType.getAllTypes();
		}
		if(new File(LegendaryItems.getInstance().getDataFolder(), "customdata.json").exists()) {
			// Exclude previously found custom items.
			excludedCustomTypes = GsonUtil.deserializeCustomItems();
			remainingCustomTypes = LegendaryItems.getInstance().getLegendaryManager().getLegendaryItems(excludedCustomTypes);
		} else {
			excludedCustomTypes = Lists.newArrayList();
			// A null exclusion list makes getLegendaryItems load every configured custom item.
			remainingCustomTypes = LegendaryItems.getInstance().getLegendaryManager().getLegendaryItems(null);			
		}
		// Cache all legendary items.
		for(String customItemName : LegendaryItems.getInstance().getLegendaryManager().getCustomItemNames() ) {
			// Every configured item is cached, found or not, so any legendary dropped later can
			// still be matched.
			legendaryItems.add(LegendaryItems.getInstance().getLegendaryManager().createCustomItem("CUSTOM_ITEMS." + customItemName, customItemName).getItem());
		}
		// The default types are also cached whether or not they have been found.
		for(ItemType type : ItemType.getAllTypes()) {
			legendaryItems.add(ItemUtil.getItemFromType(type));
		}
	}
	public void addClearLag(Entity e) {
		exemptClearLag.add(e);
	}
	public void removeClearLag(Entity e) {
		exemptClearLag.remove(e);
	}
	public boolean isClearLagExempt(Entity e) {
		return exemptClearLag.contains(e);
	}
	public List<ItemStack> getLegendaryItems() {
		return legendaryItems;
	}
	public CustomLegendaryItem getCustomLegendaryItem(String name) {
		return remainingCustomTypes.get(name);
	}
	/**
	 * The custom objects still available to be found.
	 * 
	 * @return - Map with String as Key and CustomLegendaryItem as the Value
	 */
	public Map<String, CustomLegendaryItem> getRemainingCustomTypes() {
		// This is the live map, so callers that change it bypass the JSON save.
		return remainingCustomTypes;
	}
	/**
	 * The types still available to be found.
	 */
	public List<ItemType> getRemainingTypes() {
		// This is the live list. Changes made through it are not saved until the next add or
		// remove.
		return remainingTypes;
	}
	/**
	 * Check to see if a custom object has been found already.
	 * 
	 * @param type
	 * @return - boolean. Based on whether the type exists in the list already.
	 */
	public boolean isFound(String type) {
		// A name that was never configured also counts as found.
		if(!remainingCustomTypes.containsKey(type)) {
			return true;
		} 
		return false;
	}
	/**
	 * Check to see if a default type has been found already.
	 * 
	 * @param type
	 * @return - boolean. Based on whether the type exists in the list already.
	 */
	public boolean isFound(ItemType type) {
		if(!remainingTypes.contains(type)) {
			return true;
		} 
		return false;
	}
	/**
	 * Method to ensure custom item is added to lists etc
	 * 
	 * @param name
	 */
	public void addCustomItem(String name) {
		// This rebuilds the item from config, so any config edits since startup apply.
		remainingCustomTypes.put(name, LegendaryItems.getInstance().getLegendaryManager().createCustomItem("CUSTOM_ITEMS." + name, name));
		// List.remove drops only the first occurrence of a name.
		excludedCustomTypes.remove(name);
		// Update JSON file.
		GsonUtil.serializeCustomItems(excludedCustomTypes);
	}
	/**
	 * Method to ensure default item is added to lists etc.
	 * @param type
	 */
	public void addItemType(ItemType type) {
		// Only a found type is added back; adding one still remaining would double its odds in getRandomItemType.
		if(isFound(type)) remainingTypes.add(type);
		// Update JSON file.
		GsonUtil.serializeItems(remainingTypes);
	}
	/**
	 * Method to mark a custom legendary item as found.
	 * Once the record is removed and saved to the JSON file.
	 * 
	 * @param name - the string key of the Map containing the legendary items.
	 */
	public void removeCustomItem(String name) {
		// Remove from map.
		remainingCustomTypes.remove(name);
		// Add to exclusion list.
		excludedCustomTypes.add(name);
		// Update JSON file.
		GsonUtil.serializeCustomItems(excludedCustomTypes);
	}
	/**
	 * Method to remove a default type from the list, updates JSON file aswell.
	 * 
	 * @param type
	 */
	public void removeItemType(ItemType type) {
		// Only one occurrence is removed, so a type added twice stays available once.
		remainingTypes.remove(type);
		// Update JSON file.
		GsonUtil.serializeItems(remainingTypes);
	}
	/**
	 * Singleton instance of ItemData
	 */
	public static ItemData getInstance() {
		return INSTANCE;
	}
}
