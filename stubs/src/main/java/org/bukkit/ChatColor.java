// Stand-in for Bukkit's chat colours: the one code mShop uses.
package org.bukkit;

public class ChatColor {

    /**
     * A String here, while Bukkit's is an enum constant.
     */
    public static final String RESET = "\u00a7r";

}
