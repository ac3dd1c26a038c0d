// Stand-in for the Bukkit API (1.6.2): a 16x256x16 column of a world.
package org.bukkit;

import org.bukkit.block.Block;

public interface Chunk {
    int getX();
    int getZ();
    Block getBlock(int x, int y, int z);
}
