// Stand-in for Bukkit's item stack: type, data, amount and meta, which it hands out as copies.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final short data;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.amount = amount;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // Never null here, while Bukkit gives null for AIR.
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
    }

    @Override
    public ItemStack clone() {
        ItemStack is = new ItemStack(type, amount, data);
        // Shares the meta object, while Bukkit's clone copies it.
        is.meta = meta;
        return is;
    }

    @Override
    public String toString() {
        return type + ":" + data + " x" + amount + (meta == null ? "" : " " + meta);
    }

}
