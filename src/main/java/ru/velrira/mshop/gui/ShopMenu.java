/*
 * Builds one six-row shop page from the items section of config.yml. Each key is parsed into an
 * item type, and its title, amount and price fill the icon's name, lore and stack size, with a buy
 * action attached. The top 45 slots hold items, and the bottom row holds the previous, close and
 * next buttons. Page buttons construct a fresh ShopMenu, so each page is rebuilt from the current
 * config when it opens.
 */
package ru.velrira.mshop.gui;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.velrira.mgui.Logger;
import ru.velrira.mgui.api.CustomIconMenu;
import ru.velrira.mgui.internal.GuiManager;
import ru.velrira.mgui.internal.Icon;
import ru.velrira.mgui.internal.IconMenu;
import ru.velrira.mgui.internal.actions.Action;
import ru.velrira.mshop.Main;
import ru.velrira.mshop.utils.Lang;

public class ShopMenu extends CustomIconMenu {

    private Player player;
    private int page;

    public ShopMenu(Player player, int page) {
        // Six rows give slots 0 to 53; the title shows the page as page + 1.
        super(MessageFormat.format(Lang.getString("gui.shop.title"), page + 1), 6);
        this.player = player;
        this.page = page;

        fillPage();
    }

    /**
     * Accepts a numeric id or a material name, optionally followed by a colon and a data value. A
     * non-numeric prefix makes parseInt throw, which falls back to lookup by upper-cased name. An
     * unknown material is logged and becomes air.
     */
    public static ItemStack parseItemType(String type) {
        Material m;
        short data = 0;

        if (type.contains(":")) {
            String[] args = type.split(":");
            try {
                m = Material.getMaterial(Integer.parseInt(args[0]));
            } catch (Exception e) {
                m = Material.getMaterial(args[0].toUpperCase());
            }

            if (m == null) {
                m = Material.AIR;
                Logger.error("Unknown material: " + args[0]);
            }

            data = Short.parseShort(args[1]);
        } else {
            try {
                m = Material.getMaterial(Integer.parseInt(type));
            } catch (Exception e) {
                m = Material.getMaterial(type.toUpperCase());
            }

            if (m == null) {
                m = Material.AIR;
                Logger.error("Unknown material: " + type);
            }
        }

        return new ItemStack(m, 1, data);
    }

    public void fillPage() {
        // i counts config keys in the order getValues returns them, and slot counts icons placed.
        // Page 1 shows keys 45 through 89.
        int i = 0;
        int slot = 0;

        ConfigurationSection items = Main.config.getConfigurationSection("items");
        for (String item : items.getValues(false).keySet()) {
            // Keys before page * 45 are counted but skipped; on page 2 the first 90 keys are
            // passed over.
            if (page * 45 <= i) {
                setIcon(slot, parseIcon(item, items.getConfigurationSection(item)));
                slot++;
            }

            // Stops after 45 icons so items never spill into the bottom button row.
            if (slot == 45)
                break;
            i++;
        }

        if (page > 0) setIcon(45, previous());
        // With 100 keys, 100 > 90 shows the next button on page 1, but 100 > 135 hides it on page
        // 2.
        if (items.getValues(false).size() > (page + 1) * 45) setIcon(53, next());
        setIcon(49, close());
    }

    public Icon close() {
        ItemStack is = new ItemStack(Material.BED, 1);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.RESET + Lang.getString("gui.shop.close"));
        is.setItemMeta(im);

        return new Icon(is, new Action(200) {
            @Override
            public void run(Player pl) {
                // Opens the first registered menu whose command is "menu"; if none matches, the
                // click does nothing.
                for (IconMenu im : GuiManager.menus.values()) {
                    if (im.getCommand() != null && im.getCommand().equals("menu")) {
                        im.open(pl);
                        return;
                    }
                }
            }
        }, false);
    }

    public Icon previous() {
        ItemStack is = new ItemStack(Material.ARROW, 1);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.RESET + Lang.getString("gui.shop.previousPage"));
        is.setItemMeta(im);

        return new Icon(is, new Action(200) {
            @Override
            public void run(Player pl) {
                // page is the enclosing menu's field, so this opens the preceding page for whoever
                // clicked.
                new ShopMenu(pl, page - 1).open(pl);
            }
        }, false);
    }

    public Icon next() {
        ItemStack is = new ItemStack(Material.ARROW, 1);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.RESET + Lang.getString("gui.shop.next_page"));
        is.setItemMeta(im);

        return new Icon(is, new Action(200) {
            @Override
            public void run(Player pl) {
                new ShopMenu(pl, page + 1).open(pl);
            }
        }, false);
    }

    public Icon parseIcon(String item, ConfigurationSection section) {
        ItemStack is = parseItemType(item);
        ItemMeta im = is.getItemMeta();
        // Both templates get title as {0}, amount as {1} and price as {2}. The lore text is split
        // on newlines, one lore line each, and each line is prefixed with a color reset.
        im.setDisplayName(ChatColor.RESET + MessageFormat.format(Lang.getString("gui.shop.items.title"), section.getString("title"), section.getString("amount"), section.getString("price")));
        im.setLore(Arrays.stream(MessageFormat.format(Lang.getString("gui.shop.items.lore"), section.getString("title"), section.getString("amount"), section.getString("price")).split("\\n"))
                .map(x -> ChatColor.RESET + x)
                .collect(Collectors.toList()));
        is.setItemMeta(im);
        is.setAmount(section.getInt("amount"));

        // The icon and the buy action share this stack; ActionBuy clones it and clears its meta
        // before handing it out.
        return new Icon(is, new ActionBuy(player, section.getString("title"), section.getInt("amount"), is, section.getInt("price")), false);
    }

}
