// Stand-in for CraftBukkit (1.6.2): a block of a world, by its position.
package org.bukkit.craftbukkit.v1_6_R2.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_6_R2.CraftChunk;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public CraftWorld getWorld() { return world; }
    public CraftChunk getChunk() { return world.getChunkAt(x >> 4, z >> 4); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public int getTypeId() { return getChunk().getTypeId(x, y, z); }
    public Material getType() { return Material.getMaterial(getTypeId()); }
    public byte getData() { return getChunk().getData(x, y, z); }

    /** Sets the type and keeps the data value, as CraftBukkit does. */
    public void setType(Material type) { setTypeId(type.getId()); }

    public boolean setTypeId(int type) {
        getChunk().set(x, y, z, type, getData());
        // Always true here; in CraftBukkit the result tells whether the world actually changed the
        // block.
        return true;
    }

    public void setData(byte data) { getChunk().set(x, y, z, getTypeId(), data); }
    public Block getRelative(BlockFace face) { return getRelative(face, 1); }
    public Block getRelative(BlockFace face, int distance) { return getRelative(face.getModX() * distance, face.getModY() * distance, face.getModZ() * distance); }
    public Block getRelative(int modX, int modY, int modZ) { return world.getBlockAt(x + modX, y + modY, z + modZ); }

    /** A snapshot of the block; a chest's, dispenser's, sign's or spawner's state reaches the block's own tile data. */
    public BlockState getState() {
        // Only chests, dispensers, signs and spawners get their own state class here; CraftBukkit
        // also gives furnaces, note blocks and its other tile blocks theirs.
        switch (getType()) {
        case CHEST: return new CraftChest(this);
        case DISPENSER: return new CraftDispenser(this);
        case SIGN_POST:
        case WALL_SIGN: return new CraftSign(this);
        case MOB_SPAWNER: return new CraftCreatureSpawner(this);
        default: return new CraftBlockState(this);
        }
    }

    /** The block's tile data, made with the given default when it has none. */
    public Object getTile(Object empty) {
        Object tile = getChunk().getTile(x, y, z);
        if (tile == null) getChunk().setTile(x, y, z, tile = empty);
        return tile;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftBlock)) return false;
        CraftBlock b = (CraftBlock) o;
        return b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() { return (y << 24 ^ x ^ z) ^ world.hashCode(); }
}
