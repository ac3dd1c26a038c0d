// Stand-in for the Bukkit API (1.6.2): one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();
    int getX();
    int getY();
    int getZ();
    Location getLocation();
    Material getType();
    int getTypeId();
    byte getData();
    void setType(Material type);
    boolean setTypeId(int type);
    void setData(byte data);
    Block getRelative(BlockFace face);
    Block getRelative(BlockFace face, int distance);
    Block getRelative(int modX, int modY, int modZ);
    BlockState getState();
}
