// Stand-in for the menu library's icon: an item shown in a slot and the action a click runs.
package ru.velrira.mgui.internal;

import org.bukkit.inventory.ItemStack;

import ru.velrira.mgui.internal.actions.Action;

public class Icon {

    final ItemStack item;
    final Action action;

    public Icon(ItemStack item, Action action, boolean close) {
        this.item = item;
        this.action = action;
    }

}
