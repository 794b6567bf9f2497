package com.fenrobex.legendary.api.enums;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.data.ItemData;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang.WordUtils;

/**
 * Built-in legendary item kinds. Custom items are looked up by name through ItemData instead.
 */
public enum ItemType {

	AXE, PICKAXE, SWORD, BOW,
	BOOTS, LEGGINGS, CHESTPLATE, HELMET;
	
	/**
	 * @return whether or not the {@link ItemType} is enabled.
	 */
	public boolean isEnabled() {
		// Read from config on every call, keyed by constant name, e.g. "ENABLED_TYPES.PICKAXE".
		return LegendaryItems.getInstance().getConfig().getBoolean("ENABLED_TYPES." + this.name());
	}

	public String getName() {
		// e.g. PICKAXE gives "Pickaxe".
		return WordUtils.capitalize(this.name().toLowerCase());
	}

    /**
     * @param type       {@link ItemType}
     * @return the found or not found status message depending on whether it has been found already.
     */
	public static String getStatus(ItemType type) {
		if (ItemData.getInstance().isFound(type)) {
			return Lang.FOUND_STATUS.toString();
		}
		return Lang.NOT_FOUND_STATUS.toString();
	}
	
	/**
	 * @return list of all the enabled types.
	 */
	public static List<ItemType> getAllTypes() {
		List<ItemType> types = Lists.newArrayList();
		for (ItemType itemType : ItemType.values()) {
			if (itemType.isEnabled()) {
				types.add(itemType);
			}
		}
		return types;
	}
	
	/**
	 * @param type {@link String} name of the item (maybe)
	 * @return returns an {@link ItemType} from the string.
	 */
	public static ItemType getItemType(String type) {
		for (ItemType itemType : ItemType.values()) {
			if (itemType.name().equalsIgnoreCase(type)) {
				return itemType;
			}
		}
		return null;
	}
	
	/**
	 * @return the item types which are enabled and ready to be given out (e.g. not already found)
	 */
	public static String getEnabledTypes() {
		StringBuilder enabledTypes = new StringBuilder();
		for (ItemType type : ItemType.values()) {
			if (type.isEnabled() && !ItemData.getInstance().isFound(type)) {
				String toAppend = enabledTypes.length() == 0 ? type.getName() : ", " + type.getName();
				enabledTypes.append(toAppend);
			}
		}
		for (String name : ItemData.getInstance().getRemainingCustomTypes().keySet()) {
			// WordUtils.capitalize only splits on whitespace, so "FIRE_STAFF" becomes
			// "Fire_staff".
			String toAppend = enabledTypes.length() == 0 ? WordUtils.capitalize(name.toLowerCase()) : ", " + WordUtils.capitalize(name.toLowerCase());
			enabledTypes.append(toAppend);
		}
		return enabledTypes.toString();
	}
	
}
