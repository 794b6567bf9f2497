// Stand-in for the Bukkit API: a stack of one material; equal when material, amount, name, lore and enchantments are.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/**
	 * The live, changeable map comes back, unlike Bukkit, which returns an unmodifiable copy.
	 */
	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) return false;
		ItemStack stack = (ItemStack) other;
		// Only name and lore are compared from the meta, where Bukkit compares the whole meta.
		return type == stack.type && amount == stack.amount && enchantments.equals(stack.enchantments)
				&& Objects.equals(getItemMeta().getDisplayName(), stack.getItemMeta().getDisplayName())
				&& Objects.equals(getItemMeta().getLore(), stack.getItemMeta().getLore());
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount);
	}
}
