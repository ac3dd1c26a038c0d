// Stand-in for CraftBukkit (1.6.2): a player's 36 slots, the held one, and boots, leggings, chestplate and helmet in slots 36-39.
package org.bukkit.craftbukkit.v1_6_R2.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private int held;

    public CraftInventoryPlayer() {
        super(InventoryType.PLAYER, 40, "container.inventory");
    }

    @Override
    public int getSize() { return 36; }

    public ItemStack[] getArmorContents() { return java.util.Arrays.copyOfRange(items, 36, 40); }

    public void setArmorContents(ItemStack[] armor) {
        for (int i = 0; i < 4; i++) setItem(36 + i, armor[i]);
    }

    public ItemStack getBoots() { return items[36]; }
    public ItemStack getLeggings() { return items[37]; }
    public ItemStack getChestplate() { return items[38]; }
    public ItemStack getHelmet() { return items[39]; }
    public void setBoots(ItemStack item) { setItem(36, item); }
    public void setLeggings(ItemStack item) { setItem(37, item); }
    public void setChestplate(ItemStack item) { setItem(38, item); }
    public void setHelmet(ItemStack item) { setItem(39, item); }

    /** The held stack; an empty hand holds air. */
    public ItemStack getItemInHand() { return items[held] == null ? new ItemStack(Material.AIR, 0) : items[held]; }
    public void setItemInHand(ItemStack item) { setItem(held, item); }
    public int getHeldItemSlot() { return held; }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        held = slot;
    }
}
