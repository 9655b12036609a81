/*
 * Handles the shop command. With no arguments it opens the first shop page for a player, reload
 * rereads config.yml, resets ShopMenu menus and reloads messages, and any other first argument
 * gets an unknown-command message. Every path returns true, so Bukkit never prints the command's
 * usage line.
 */
package ru.velrira.mshop.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.velrira.mgui.api.GuiAPI;
import ru.velrira.mshop.Main;
import ru.velrira.mshop.gui.ShopMenu;
import ru.velrira.mshop.utils.Config;
import ru.velrira.mshop.utils.Lang;

public class ShopCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            open(sender, command, label, args);
            return true;
        }

        // Only the first argument is matched, case-insensitively; any further arguments are
        // ignored.
        switch (args[0].toLowerCase()) {
            case "reload":
                reload(sender, command, label, args);
                break;
            default:
                unknown(sender, command, label, args);
        }

        return true;
    }

    private void open(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Lang.getString("cmd.only_players"));
            return;
        }

        Player pl = (Player) sender;
        // Page index 0 is the first page; the menu title shows it as 1.
        new ShopMenu(pl, 0).open(pl);
    }

    private void reload(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("mLottery.admin")) {
            sender.sendMessage(Lang.getString("cmd.no_permissions"));
            return;
        }

        // Config is replaced before menus are reset, since each ShopMenu reads Main.config when it
        // is constructed.
        Main.config = Config.get("config.yml");
        GuiAPI.resetMenus(ShopMenu.class);
        Lang.init();

        sender.sendMessage(Lang.getString("cmd.reload.success"));
    }

    private void unknown(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage(Lang.getString("cmd.unknown"));
    }

}
