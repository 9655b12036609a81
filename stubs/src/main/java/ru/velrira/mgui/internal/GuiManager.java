// Stand-in for the menu library's registry and click listener.
package ru.velrira.mgui.internal;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class GuiManager {

    public static final Map<String, IconMenu> menus = new HashMap<>();
    public static final Map<Player, IconMenu> open = new HashMap<>();

    public static void click(Player pl, int slot) {
        IconMenu menu = open.get(pl);
        Icon icon = menu == null ? null : menu.icons[slot];
        if (icon != null) icon.action.run(pl);
    }

}
