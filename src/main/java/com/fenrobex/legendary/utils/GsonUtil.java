/*
 * Saves and loads two lists in the plugin data folder: remaining ItemType values in data.json and
 * excluded custom item names in customdata.json. Each list is turned into a JSON string with Gson
 * and stored under the single YAML key data, so the .json files hold YAML wrapping a JSON text.
 * Loading reverses this by reading that key and parsing it back into a list.
 */
package com.fenrobex.legendary.utils;

import com.fenrobex.legendary.LegendaryItems;
import com.fenrobex.legendary.api.enums.ItemType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class GsonUtil {

    public static void serializeItems(List<ItemType> remainingTypes) {
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        final String jsonString = gson.toJson(remainingTypes);

        File dataFile = new File(LegendaryItems.getInstance().getDataFolder(), "data.json");
        // The file is created only when missing; if creation fails, the stack trace is printed and
        // nothing is saved.
        if (!dataFile.exists()) {
            try {
                dataFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        // Loading the existing file and setting only data keeps any other keys in it, while the
        // previous data value is replaced.
        FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(dataFile);
        fileConfig.set("data", jsonString);
        try {
            fileConfig.save(dataFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

    }

    public static List<ItemType> deserializeItems() {
        // The anonymous TypeToken subclass keeps the generic List<ItemType> type, so Gson builds
        // ItemType elements.
        final Type listType = new TypeToken<List<ItemType>>() {}.getType();
        File dataFile = new File(LegendaryItems.getInstance().getDataFolder(), "data.json");
        FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(dataFile);
        // If the data key is absent, getString gives null and Gson's fromJson returns null for
        // null input, so callers can get null rather than an empty list.
        String jsonString = fileConfig.getString("data");


        final Gson gson = new Gson();
        return gson.fromJson(jsonString, listType);
    }

    public static void serializeCustomItems(List<String> excludedCustomTypes) {
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        final String jsonString = gson.toJson(excludedCustomTypes);

        File dataFile = new File(LegendaryItems.getInstance().getDataFolder(), "customdata.json");
        if (!dataFile.exists()) {
            try {
                dataFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(dataFile);
        fileConfig.set("data", jsonString);
        try {
            fileConfig.save(dataFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    public static List<String> deserializeCustomItems() {
        final Type listType = new TypeToken<List<String>>() {}.getType();
        File dataFile = new File(LegendaryItems.getInstance().getDataFolder(), "customdata.json");
        FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(dataFile);
        String jsonString = fileConfig.getString("data");


        final Gson gson = new Gson();
        return gson.fromJson(jsonString, listType);
    }

}
