// Stand-in for Vault's economy API: the calls mShop makes.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {

    boolean has(Player player, double amount);

    /**
     * Returns void here, while Vault's returns an EconomyResponse.
     */
    void withdrawPlayer(Player player, double amount);

}
