// Stand-in for the Bukkit API (1.6.2): a snapshot of a block, with its tile data.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface BlockState {
    Block getBlock();
    World getWorld();
    Location getLocation();
    Material getType();
    int getX();
    int getY();
    int getZ();
}
