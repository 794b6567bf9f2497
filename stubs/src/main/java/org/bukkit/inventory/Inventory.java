// Stand-in for the Bukkit API: numbered slots that each hold one stack or none.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	/** The first empty slot, or -1 when every slot holds a stack. */
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) return i;
		}
		return -1;
	}

	/** Puts each stack into the first empty slot; what finds no slot is left out. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int slot = firstEmpty();
			if (slot != -1) slots[slot] = stack;
		}
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		slots[slot] = stack;
	}

	public int getSize() {
		return slots.length;
	}
}
