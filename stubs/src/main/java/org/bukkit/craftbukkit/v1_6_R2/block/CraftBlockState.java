// Stand-in for CraftBukkit (1.6.2): the state of a block.
package org.bukkit.craftbukkit.v1_6_R2.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {
    protected final CraftBlock block;
    private final Material type;

    public CraftBlockState(CraftBlock block) {
        this.block = block;
        this.type = block.getType();
    }

    public Block getBlock() { return block; }
    public World getWorld() { return block.getWorld(); }
    public Location getLocation() { return block.getLocation(); }
    public Material getType() { return type; }
    public int getX() { return block.getX(); }
    public int getY() { return block.getY(); }
    public int getZ() { return block.getZ(); }
}
