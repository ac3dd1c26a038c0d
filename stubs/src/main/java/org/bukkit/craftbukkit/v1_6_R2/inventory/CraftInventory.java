// Stand-in for CraftBukkit (1.6.2): an inventory of slots; stacks go in as copies and come out as the stored stacks.
package org.bukkit.craftbukkit.v1_6_R2.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final InventoryType type;
    private final String title;
    protected final ItemStack[] items;

    public CraftInventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public int getSize() { return items.length; }
    public String getTitle() { return title; }
    public InventoryType getType() { return type; }
    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = item == null || item.getType() == Material.AIR ? null : item.clone(); }
    public ItemStack[] getContents() { return java.util.Arrays.copyOf(items, getSize()); }

    /** Fills like stacks up to the item's stack size first, then empty slots up to 64, as CraftBukkit does; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < add.length; i++) {
            int amount = add[i].getAmount(), max = Math.max(1, add[i].getMaxStackSize());
            for (int slot = 0; slot < getSize() && amount > 0; slot++) {
                if (items[slot] == null || !items[slot].isSimilar(add[i]) || items[slot].getAmount() >= max) continue;
                int moved = Math.min(amount, max - items[slot].getAmount());
                items[slot].setAmount(items[slot].getAmount() + moved);
                amount -= moved;
            }
            for (int slot = 0; slot < getSize() && amount > 0; slot++) {
                if (items[slot] != null) continue;
                items[slot] = add[i].clone();
                items[slot].setAmount(Math.min(amount, 64));
                amount -= items[slot].getAmount();
            }
            if (amount > 0) {
                ItemStack rest = add[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    /** The first slot holding a stack equal to this one, amount and all; -1 if none. */
    public int first(ItemStack item) {
        for (int i = 0; i < getSize(); i++) {
            if (item.equals(items[i])) return i;
        }
        return -1;
    }

    /** Takes out every stack equal to this one, amount and all. */
    public void remove(ItemStack item) {
        for (int i = 0; i < getSize(); i++) {
            if (item.equals(items[i])) items[i] = null;
        }
    }

    public void clear() {
        for (int i = 0; i < getSize(); i++) items[i] = null;
    }
}
