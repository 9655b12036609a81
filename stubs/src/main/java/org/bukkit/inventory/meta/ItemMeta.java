// Stand-in for Bukkit's item meta: display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

    private String name;
    private List<String> lore;

    public void setDisplayName(String name) {
        this.name = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta im = new ItemMeta();
        im.name = name;
        // Shares the lore list, while Bukkit copies it.
        im.lore = lore;
        return im;
    }

    @Override
    public String toString() {
        return ("\"" + name + "\" " + lore).replaceAll("\u00a7.", "");
    }

}
