/*
 * Bootstraps the shop plugin: onEnable fills the static plugin, economy and config fields that the
 * command, menu and buy classes read, loads messages, registers the shop command, starts the stats
 * report and logs the startup time in milliseconds.
 */
package ru.velrira.mshop;

import java.text.MessageFormat;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.velrira.mshop.commands.ShopCommand;
import ru.velrira.mshop.utils.Config;
import ru.velrira.mshop.utils.Debug;
import ru.velrira.mshop.utils.Lang;
import ru.velrira.mshop.utils.Logger;

public class Main extends JavaPlugin {

    public static FileConfiguration config;
    public static JavaPlugin plugin;

    public static Economy economy = null;

    /**
     * Looks up the registered economy service; economy stays null when none exists, and the buy
     * action then refuses every purchase.
     */
    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null)
            economy = economyProvider.getProvider();

        return (economy != null);
    }

    @Override
    public void onEnable() {
        long time = System.currentTimeMillis();
        
        // Must come before Lang.init, which reads Main.plugin to save and load the messages file.
        plugin = this;
        setupEconomy();

        Lang.init();

        // Register commands
        getCommand("shop").setExecutor(new ShopCommand());

        config = Config.get("config.yml");

        new Debug(this);

        Logger.info(MessageFormat.format(Lang.getString("plugin.enabled"), System.currentTimeMillis() - time));
    }

    @Override
    public void onDisable() {
        Logger.info(Lang.getString("plugin.disabled"));
    }

}
