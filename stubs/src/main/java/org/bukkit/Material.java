// Stand-in for the Bukkit API: the materials that the shipped config.yml and the console use.
package org.bukkit;

public enum Material {

	DIAMOND_AXE, DIAMOND_PICKAXE, DIAMOND_SWORD, BOW,
	DIAMOND_BOOTS, DIAMOND_LEGGINGS, DIAMOND_CHESTPLATE, DIAMOND_HELMET,
	GOLDEN_SWORD, DIRT, COD;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) return material;
		}
		return null;
	}
}
