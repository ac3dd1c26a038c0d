// Stand-in for the Bukkit API (1.6.2): slots of item stacks.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();
    String getTitle();
    InventoryType getType();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    ItemStack[] getContents();
    int first(ItemStack item);
    void remove(ItemStack item);
    void clear();
}
