// Stand-in for CraftBukkit (1.6.2): a chest and its 27 slots.
package org.bukkit.craftbukkit.v1_6_R2.block;

import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftInventory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class CraftChest extends CraftBlockState implements Chest {
    public CraftChest(CraftBlock block) {
        super(block);
    }

    /**
     * Unlike CraftBukkit, this never joins a double chest and gives only this block's slots.
     */
    public Inventory getBlockInventory() {
        Object tile = block.getChunk().getTile(block.getX(), block.getY(), block.getZ());
        return (Inventory) (tile != null ? tile : block.getTile(new CraftInventory(InventoryType.CHEST, 27, "Chest")));
    }

    public Inventory getInventory() { return getBlockInventory(); }
}
