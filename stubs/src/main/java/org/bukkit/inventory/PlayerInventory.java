// Stand-in for the Bukkit API (1.6.2): a player's 36 slots and 4 armour slots.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack[] getArmorContents();
    ItemStack getHelmet();
    ItemStack getChestplate();
    ItemStack getLeggings();
    ItemStack getBoots();
    void setHelmet(ItemStack item);
    void setChestplate(ItemStack item);
    void setLeggings(ItemStack item);
    void setBoots(ItemStack item);
    ItemStack getItemInHand();
    void setItemInHand(ItemStack item);
    int getHeldItemSlot();
    void setHeldItemSlot(int slot);
}
