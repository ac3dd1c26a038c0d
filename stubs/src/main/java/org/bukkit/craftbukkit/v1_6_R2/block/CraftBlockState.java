// Stand-in for CraftBukkit (1.6.2): the state of a block.
package org.bukkit.craftbukkit.v1_6_R2.block;

import org.bukkit.Location;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {
    protected final CraftBlock block;

    public CraftBlockState(CraftBlock block) {
        this.block = block;
    }

    public Location getLocation() { return block.getLocation(); }
}
