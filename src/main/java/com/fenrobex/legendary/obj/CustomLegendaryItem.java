/*
 * Holder for a reward item and a list of command strings, each paired with its own enabled flag.
 * The constructor sets all four final fields once, and the getters return them as stored.
 */
package com.fenrobex.legendary.obj;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class CustomLegendaryItem {

    private final ItemStack item;
    private final boolean itemsEnabled;
    /**
     * The list reference is kept as passed and returned as is by getCmds, so changes a caller
     * makes to that list show here too.
     */
    private final List<String> cmds;
    private final boolean cmdsEnabled;

    public CustomLegendaryItem(ItemStack item, boolean itemsEnabled, List<String> cmds, boolean cmdsEnabled) {
        this.item = item;
        this.itemsEnabled = itemsEnabled;
        this.cmds = cmds;
        this.cmdsEnabled = cmdsEnabled;
    }

    public List<String> getCmds() {
        return this.cmds;
    }

    public boolean getCmdsEnabled() {
        return this.cmdsEnabled;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public boolean getItemsEnabled() {
        return this.itemsEnabled;
    }

}
