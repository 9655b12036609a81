/*
 * Loads the named YAML file from the plug-in's data folder, first copying the bundled resource
 * there when the file does not exist yet.
 */
package ru.velrira.mshop.utils;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.velrira.mshop.Main;

public class Config {

    public static FileConfiguration get(String name) {
        // With false, an existing file is kept, so edits to the config survive restarts.
        Main.plugin.saveResource(name, false);

        return YamlConfiguration.loadConfiguration(new File(Main.plugin.getDataFolder(), name));
    }

}
