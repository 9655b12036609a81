// Stand-in for the menu library's API: closing the open menus of one class.
package ru.velrira.mgui.api;

import ru.velrira.mgui.internal.GuiManager;
import ru.velrira.mgui.internal.IconMenu;

public class GuiAPI {

    public static void resetMenus(Class<? extends IconMenu> type) {
        GuiManager.open.entrySet().removeIf(e -> {
            if (!type.isInstance(e.getValue())) return false;
            System.out.println("[" + e.getKey().getName() + "] menu closed");
            return true;
        });
    }

}
