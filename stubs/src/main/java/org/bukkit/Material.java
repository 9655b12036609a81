// Stand-in for Bukkit 1.12's materials: the types mShop and its default config name, with their ids.
package org.bukkit;

public enum Material {
    /**
     * Only six constants, so names such as STONE, which Bukkit knows, give null here.
     */
    AIR(0), WOOL(35), ARROW(262), DIAMOND(264), IRON_INGOT(265), BED(355);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material m : values())
            if (m.id == id) return m;
        return null;
    }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
