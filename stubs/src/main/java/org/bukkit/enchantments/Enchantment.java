// Stand-in for the Bukkit API: the enchantments that the shipped config.yml names.
package org.bukkit.enchantments;

public enum Enchantment {

	DAMAGE_ALL, DIG_SPEED, DURABILITY, ARROW_DAMAGE, PROTECTION_ENVIRONMENTAL;

	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) return enchantment;
		}
		return null;
	}
}
