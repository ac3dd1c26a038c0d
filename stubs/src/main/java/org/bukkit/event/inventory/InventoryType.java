// Stand-in for the Bukkit API (1.6.2): inventory kinds.
package org.bukkit.event.inventory;

/**
 * Only five of Bukkit's many inventory kinds.
 */
public enum InventoryType {
    CHEST,
    DISPENSER,
    WORKBENCH,
    PLAYER,
    MERCHANT;
}
