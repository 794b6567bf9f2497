/*
 * Builds single ItemStacks from the plugin config: built-in items from ITEMS.<TYPE> and custom
 * ones from CUSTOM_ITEMS.<name>.ITEM. Both methods read MATERIAL, NAME, LORE and ENCHANTS in that
 * order and turn & colour codes into section-sign codes through ColourUtil. They store the meta on
 * the stack before adding enchantments.
 */
package com.fenrobex.legendary.utils;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.ItemType;
import com.cryptomorin.xseries.XMaterial;
import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {

    /*
     * Method used to create a Legendary Item based on the enum value
     *
     * @param ItemType - The specific item which we're creating
     * @return ItemStack - The created ItemStack
     *
     */
    public static ItemStack getItemFromType(ItemType itemType) {
        // matchXMaterial returns an Optional that is unwrapped with get, so a MATERIAL name
        // XSeries cannot match throws here; the stack amount is always 1.
        final ItemStack item = new ItemStack(XMaterial.matchXMaterial(LegendaryItems.getInstance().getConfig()
                .getString("ITEMS." + itemType.name() + ".MATERIAL")).get().parseMaterial(), 1);

        final ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ColourUtil.replaceString(LegendaryItems.getInstance().getConfig()
                .getString("ITEMS." + itemType.name() + ".NAME")));

        final List<String> lore = LegendaryItems.getInstance().getConfig()
                .getStringList("ITEMS." + itemType.name() + ".LORE");

        // An empty or missing LORE list leaves the lore unset rather than setting an empty one.
        if (!lore.isEmpty()) {
            final List<String> replacedLores = Lists.newArrayList();
            for (String s : lore) {
                replacedLores.add(ColourUtil.replaceString(s));
            }
            itemMeta.setLore(replacedLores);
        }

        // getItemMeta hands out a copy, so the edited meta must be written back before the
        // enchantments are added directly on the stack.
        item.setItemMeta(itemMeta);

        // Each key under ENCHANTS is an enchantment name and its value is the level; a key
        // DAMAGE_ALL with value 7 adds that enchantment at level 7.
        for (String enchantName : LegendaryItems.getInstance().getConfig()
                .getConfigurationSection("ITEMS." + itemType.name() + ".ENCHANTS").getKeys(false)) {
            // Names that Bukkit does not recognise are skipped without a message.
            if (Enchantment.getByName(enchantName) == null) {
                continue;
            }
            // addUnsafeEnchantment ignores vanilla level caps and item compatibility, so a level
            // such as 10 is applied as written.
            item.addUnsafeEnchantment(Enchantment.getByName(enchantName), LegendaryItems.getInstance().getConfig()
                    .getInt("ITEMS." + itemType.name() + ".ENCHANTS." + enchantName));
        }

        return item;
    }

    /**
     * Same steps as getItemFromType but with keys under CUSTOM_ITEMS.<name>.ITEM, where the name
     * is used exactly as given, with no case change.
     */
    public static ItemStack getItemFromName(String name) {
        final ItemStack item = new ItemStack(XMaterial.matchXMaterial(LegendaryItems.getInstance().getConfig()
                .getString("CUSTOM_ITEMS." + name + ".ITEM.MATERIAL")).get().parseMaterial(), 1);

        final ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ColourUtil.replaceString(LegendaryItems.getInstance().getConfig()
                .getString("CUSTOM_ITEMS." + name + ".ITEM.NAME")));

        final List<String> lore = LegendaryItems.getInstance().getConfig()
                .getStringList("CUSTOM_ITEMS." + name + ".ITEM.LORE");

        if (!lore.isEmpty()) {
            final List<String> replacedLores = Lists.newArrayList();
            for (String s : lore) {
                replacedLores.add(ColourUtil.replaceString(s));
            }
            itemMeta.setLore(replacedLores);
        }

        item.setItemMeta(itemMeta);

        for (String enchantName : LegendaryItems.getInstance().getConfig()
                .getConfigurationSection("CUSTOM_ITEMS." + name + ".ITEM.ENCHANTS").getKeys(false)) {
            if (Enchantment.getByName(enchantName) == null) {
                continue;
            }
            item.addUnsafeEnchantment(Enchantment.getByName(enchantName), LegendaryItems.getInstance().getConfig()
                    .getInt("CUSTOM_ITEMS." + name + ".ITEM.ENCHANTS." + enchantName));
        }

        return item;

    }

}
