// Stand-in for the menu library's base for menus built in code.
package ru.velrira.mgui.api;

import ru.velrira.mgui.internal.IconMenu;

public class CustomIconMenu extends IconMenu {

    public CustomIconMenu(String title, int rows) {
        super(title, rows, null);
    }

}
