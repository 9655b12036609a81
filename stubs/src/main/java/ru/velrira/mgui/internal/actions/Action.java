// Stand-in for the menu library's click action.
package ru.velrira.mgui.internal.actions;

import org.bukkit.entity.Player;

public abstract class Action {

    public Action(int delay) {
    }

    public abstract void run(Player pl);

}
