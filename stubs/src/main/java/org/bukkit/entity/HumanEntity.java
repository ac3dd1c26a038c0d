// Stand-in for the Bukkit API (1.6.2): a player-shaped entity with an inventory.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, CommandSender, InventoryHolder {
    PlayerInventory getInventory();
    ItemStack getItemInHand();
    void setItemInHand(ItemStack item);
    boolean isBlocking();
    GameMode getGameMode();
    InventoryView getOpenInventory();
    InventoryView openInventory(Inventory inventory);
    void closeInventory();
}
