/*
 * PlaceholderAPI expansion under the identifier legendary that answers status_<item> placeholders
 * with the found or not-found text from Lang. The item part is checked against ItemData as an
 * ItemType when it resolves to one, then again by its upper-cased name.
 */
package com.fenrobex.legendary.placeholders;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.ItemType;
import com.fenrobex.legendary.api.enums.Lang;
import com.fenrobex.legendary.data.ItemData;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class ClipPlaceholderAPI extends PlaceholderExpansion {

    @Override
    public String getIdentifier() {
        return "legendary";
    }

    @Override
    public boolean persist() {
        // Returning true keeps the expansion registered when PlaceholderAPI reloads.
        return true;
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    public String getPlugin() {
        return null;
    }

    @Override
    public String getVersion() {
        return LegendaryItems.getInstance().getDescription().getVersion();
    }

    /*
     * This is called when a placeholder is required.
     * Our placeholder checks if an item is found
     *
     * Declaration: status_<item>
     *
     */
    @Override
    public String onPlaceholderRequest(Player player, String placeholder) {
        if (placeholder == null) {
            return "";
        }

        if (placeholder.startsWith("status_")) {
            // With limit -1 every segment is kept, so for status_ruby_sword index 1 is ruby and
            // later segments are ignored.
            String[] splitPlaceholder = placeholder.split("_", -1);
            if (ItemType.getItemType(splitPlaceholder[1]) != null
                    && !ItemData.getInstance().isFound(ItemType.getItemType(splitPlaceholder[1]))) {
                return Lang.NOT_FOUND_STATUS.toString();
            }
            // Also reached for names that are not an ItemType; the upper-cased name must be
            // reported found by ItemData to get the found text.
            if (!ItemData.getInstance().isFound(splitPlaceholder[1].toUpperCase())) {
                return Lang.NOT_FOUND_STATUS.toString();
            }
            return Lang.FOUND_STATUS.toString();
        }
        // Null for any other placeholder, which PlaceholderAPI treats as not handled.
        return null;
    }

}
