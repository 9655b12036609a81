// Stand-in for a Bukkit server with Vault and the menu library: loads plug-in jars, acts out console lines.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import ru.velrira.mgui.internal.GuiManager;
import ru.velrira.mgui.internal.IconMenu;

public class Server {

    public static File dir = new File("plugins");

    private static final Map<String, Double> balances = new HashMap<>();
    private static final Map<String, Player> players = new HashMap<>();
    private static final List<JavaPlugin> plugins = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.equals("stop")) {
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
        run("stop");
    }

    public static void start(String... jars) throws Exception {
        plugins.clear();
        GuiManager.open.clear();
        Bukkit.getServicesManager().register(Economy.class, new Economy() {
            public boolean has(Player player, double amount) {
                return balances.get(player.getName()) >= amount;
            }

            public void withdrawPlayer(Player player, double amount) {
                balances.merge(player.getName(), -amount, Double::sum);
            }
        });
        GuiManager.menus.put("main", new IconMenu("Main menu", 3, "menu"));
        for (String jar : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
            JavaPlugin pl = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
            pl.init(description, new File(dir, (String) description.get("name")));
            plugins.add(pl);
            pl.onEnable();
        }
    }

    public static void run(String line) {
        String[] w = line.split(" ");
        switch (w[0]) {
            case "join":
                players.put(w[1], new Player(w[1], w.length > 3 && w[3].equals("op")));
                balances.put(w[1], Double.parseDouble(w[2]));
                break;
            case "as":
                dispatch(players.get(w[1]), line.substring(w[0].length() + w[1].length() + 2));
                break;
            case "click":
                GuiManager.click(players.get(w[1]), Integer.parseInt(w[2]));
                break;
            case "inv":
                System.out.println("[" + w[1] + "] balance " + balances.get(w[1]));
                ItemStack[] items = players.get(w[1]).getInventory().getContents();
                for (int i = 0; i < items.length; i++)
                    if (items[i] != null) System.out.println("  " + i + " " + items[i]);
                break;
            case "stop":
                plugins.forEach(JavaPlugin::onDisable);
                break;
            default:
                dispatch(new CommandSender("CONSOLE", true), line);
        }
    }

    private static void dispatch(CommandSender sender, String line) {
        String[] w = line.split(" ");
        // Only command names from plugin.yml match here, while Bukkit also matches aliases.
        for (JavaPlugin pl : plugins) {
            PluginCommand command = pl.getCommand(w[0]);
            if (command != null) {
                command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
                return;
            }
        }
        System.out.println("Unknown command: " + w[0]);
    }

}
