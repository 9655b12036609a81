// Stand-in for Bukkit's configuration section: a map whose keys come back as strings in file order.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public ConfigurationSection(Map<?, ?> map) {
        if (map != null) map.forEach((k, v) -> values.put(String.valueOf(k), v));
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object v = values.get(path);
        return v instanceof Map ? new ConfigurationSection((Map<?, ?>) v) : null;
    }

    /**
     * deep is ignored and the live map is returned, while Bukkit returns a new map.
     */
    public Map<String, Object> getValues(boolean deep) {
        return values;
    }

    public String getString(String path) {
        Object v = values.get(path);
        return v == null ? null : v.toString();
    }

    public int getInt(String path) {
        Object v = values.get(path);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

}
