// Stand-in for CraftBukkit (1.6.2): a 16x256x16 column of block ids and data, with the tile data of its blocks.
package org.bukkit.craftbukkit.v1_6_R2;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R2.block.CraftBlock;

public class CraftChunk implements Chunk {
    private final CraftWorld world;
    private final int x, z;
    final short[] ids = new short[65536];
    final byte[] data = new byte[65536];
    /** Chest and dispenser inventories, sign lines and spawner types, by block index. */
    final Map<Integer, Object> tiles = new HashMap<Integer, Object>();
    boolean populated;

    CraftChunk(CraftWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public int getX() { return x; }
    public int getZ() { return z; }
    public Block getBlock(int x, int y, int z) { return new CraftBlock(world, this.x << 4 | x & 15, y, this.z << 4 | z & 15); }

    static int index(int x, int y, int z) { return y << 8 | (z & 15) << 4 | x & 15; }

    public int getTypeId(int x, int y, int z) { return y < 0 || y > 255 ? 0 : ids[index(x, y, z)]; }
    public byte getData(int x, int y, int z) { return y < 0 || y > 255 ? 0 : data[index(x, y, z)]; }

    /** Sets a block; its tile data goes when its type changes. */
    public void set(int x, int y, int z, int id, byte value) {
        if (y < 0 || y > 255) return;
        int i = index(x, y, z);
        if (ids[i] != id) tiles.remove(i);
        ids[i] = (short) id;
        data[i] = value;
    }

    public Object getTile(int x, int y, int z) { return tiles.get(index(x, y, z)); }
    public void setTile(int x, int y, int z, Object tile) { tiles.put(index(x, y, z), tile); }
}
