// Stand-in for the menu library's chest menu: icons by slot, shown to a player as a chest.
package ru.velrira.mgui.internal;

import org.bukkit.entity.Player;

public class IconMenu {

    private final String title;
    private final String command;
    final Icon[] icons;

    public IconMenu(String title, int rows, String command) {
        this.title = title;
        this.command = command;
        this.icons = new Icon[rows * 9];
    }

    public String getCommand() {
        return command;
    }

    public void setIcon(int slot, Icon icon) {
        icons[slot] = icon;
    }

    public void open(Player pl) {
        GuiManager.open.put(pl, this);
        System.out.println("[" + pl.getName() + "] menu " + title);
        for (int i = 0; i < icons.length; i++)
            if (icons[i] != null) System.out.println("  " + i + " " + icons[i].item);
    }

}
