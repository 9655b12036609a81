// Stand-in for Bukkit's player inventory: 36 slots, an added item takes the first empty one.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    public ItemStack[] getContents() {
        return contents.clone();
    }

    /**
     * No stacking and no leftovers returned, unlike Bukkit.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item;
                return;
            }
        }
    }

}
