// Stand-in for the Bukkit API (1.6.2): inventory kinds.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST,
    DISPENSER,
    DROPPER,
    FURNACE,
    WORKBENCH,
    CRAFTING,
    ENCHANTING,
    BREWING,
    PLAYER,
    CREATIVE,
    MERCHANT,
    ENDER_CHEST,
    ANVIL,
    BEACON,
    HOPPER;
}
