// Stand-in for CraftBukkit (1.6.2): a dispenser, its 9 slots, and its firing.
package org.bukkit.craftbukkit.v1_6_R2.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Dispenser;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftInventory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class CraftDispenser extends CraftBlockState implements Dispenser {
    private static final int[][] FACING = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };

    public CraftDispenser(CraftBlock block) {
        super(block);
    }

    public Inventory getInventory() {
        Object tile = block.getChunk().getTile(block.getX(), block.getY(), block.getZ());
        return (Inventory) (tile != null ? tile : block.getTile(new CraftInventory(InventoryType.DISPENSER, 9, "Trap")));
    }

    /** Fires the first stack's item out of the face the data value names: an arrow flies, anything else drops. */
    public boolean dispense() {
        Inventory inventory = getInventory();
        // Takes the first non-empty slot here; in CraftBukkit a dispenser picks one of its
        // non-empty slots at random.
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) continue;
            int[] face = FACING[(block.getData() & 7) % 6];
            Location out = block.getLocation().add(0.5 + face[0] * 0.7, 0.5 + face[1] * 0.7, 0.5 + face[2] * 0.7);
            Vector direction = new Vector(face[0], face[1], face[2]);
            if (item.getType() == Material.ARROW) {
                CraftArrow arrow = new CraftArrow(block.getWorld().getServer(), out, null);
                arrow.setVelocity(direction.multiply(1.1));
                block.getWorld().addEntity(arrow);
            } else {
                ItemStack one = item.clone();
                one.setAmount(1);
                block.getWorld().dropItem(out, one).setVelocity(direction.multiply(0.2));
            }
            block.getWorld().getServer().say("* dispenser at " + getLocation() + " fires " + item.getType());
            if (item.getAmount() > 1) item.setAmount(item.getAmount() - 1);
            else inventory.setItem(slot, null);
            return true;
        }
        return false;
    }
}
