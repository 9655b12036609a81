// Stand-in for Bukkit's JavaPlugin: name and commands from its plugin.yml, resources from its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    private String name;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public void init(Map<String, Object> description, File dataFolder) {
        this.name = (String) description.get("name");
        this.dataFolder = dataFolder;
        ((Map<?, ?>) description.get("commands")).keySet().forEach(c -> commands.put((String) c, new PluginCommand()));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        // Makes a new logger that prints to standard output on every call, while Bukkit keeps one
        // plug-in logger.
        return new Logger(name, null) {
            @Override
            public void info(String message) {
                System.out.println("[" + getName() + "] " + message);
            }
        };
    }

    public void saveResource(String path, boolean replace) {
        File file = new File(dataFolder, path);
        // Returns silently, while Bukkit also logs a warning that the file already exists.
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
