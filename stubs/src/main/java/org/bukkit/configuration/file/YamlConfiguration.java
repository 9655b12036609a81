// Stand-in for Bukkit's YAML configuration, read by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<?, ?> map) {
        super(map);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return new YamlConfiguration(new Yaml().<Map<?, ?>>load(in));
        } catch (IOException e) {
            // Bukkit instead logs the error and returns an empty configuration.
            throw new UncheckedIOException(e);
        }
    }

}
