// Stand-in for the Bukkit API (1.6.2): a dispenser block.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public interface Dispenser extends BlockState, InventoryHolder {
    boolean dispense();
}
