/*
 * Loads messages.properties from the plugin data folder, copying the bundled default there first
 * if absent. It serves lookups by key and returns the key itself when that key is missing.
 */
package ru.velrira.mshop.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.PropertyResourceBundle;

import ru.velrira.mshop.Main;

public class Lang {

    private static PropertyResourceBundle messages;

    public static void init() {
        try {
            // Passing false keeps an existing edited copy, so reload picks up changes made to it.
            Main.plugin.saveResource("messages.properties", false);

            File file = new File(Main.plugin.getDataFolder(), "messages.properties");
            Reader reader = new InputStreamReader(new FileInputStream(file));
            messages = new PropertyResourceBundle(reader);
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString(String key) {
        if (!messages.containsKey(key))
            return key;

        return messages.getString(key);
    }

}
