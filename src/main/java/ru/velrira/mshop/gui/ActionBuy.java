/*
 * Carries out one shop purchase when its icon is clicked. It checks the buyer's balance and that
 * the clicker's inventory has an empty slot. It then withdraws the price and gives a plain copy of
 * the item in the configured amount.
 */
package ru.velrira.mshop.gui;

import java.text.MessageFormat;
import java.util.Arrays;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.velrira.mgui.internal.actions.Action;
import ru.velrira.mshop.Main;
import ru.velrira.mshop.utils.Lang;

public class ActionBuy extends Action {

    private Player player;
    private String displayname;
    private int amount;
    private ItemStack is;
    private int cost;

    public ActionBuy(Player player, String displayname, int amount, ItemStack is, int cost) {
        super(200);
        this.player = player;
        this.displayname = displayname;
        this.amount = amount;
        this.is = is;
        this.cost = cost;
    }

    @Override
    public void run(Player pl) {
        if (Main.economy == null || !Main.economy.has(player, cost)) {
            player.sendMessage(Lang.getString("gui.shop.no_money"));
            return;
        }

        // A slot counts as free when it is null or air; a full inventory stops the purchase before
        // any money is taken.
        if (Arrays.stream(pl.getInventory().getContents()).filter(is -> is == null || is.getType() == Material.AIR).count() == 0) {
            player.sendMessage(Lang.getString("gui.shop.no_slots"));
            return;
        }

        // The icon's stack is cloned and its meta cleared, so the bought item carries none of the
        // shop's title or price lore; the amount is then set from the field.
        ItemStack is = this.is.clone();
        is.setItemMeta(null);
        is.setAmount(amount);

        // Money is taken only after both checks pass; the success message gets name as {0}, amount
        // as {1} and cost as {2}.
        Main.economy.withdrawPlayer(player, cost);
        player.getInventory().addItem(is);
        player.sendMessage(MessageFormat.format(Lang.getString("gui.shop.success"), displayname, amount, cost));
    }

    public String toString() {
        return new ToStringBuilder(this)
                .append("player", player)
                .append("displayname", displayname)
                .append("is", is)
                .append("cost", cost)
                .toString();
    }

}
