// Stand-in for CraftBukkit (1.6.2): a falling block, which becomes a block where it lands.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public class CraftFallingSand extends CraftEntity implements FallingBlock {
    private final Material material;
    private final byte data;

    public CraftFallingSand(CraftServer server, Location location, Material material, byte data) {
        super(server, EntityType.FALLING_BLOCK, location);
        this.material = material;
        this.data = data;
    }

    @Override
    protected double gravity() { return 0.04; }

    /** One spawned on the ground lands at once. */
    @Override
    public void tick() {
        super.tick();
        Block below = getLocation().getBlock().getRelative(0, -1, 0);
        if (!dead && getLocation().getY() == below.getY() + 1 && solid(below)) onHit(below);
    }

    @Override
    protected void onHit(Block block) {
        Block here = getLocation().getBlock();
        // If the block here is solid, the entity keeps falling, whereas the game would drop it as
        // an item.
        if (getVelocity().getY() != 0 || solid(here)) return;
        here.setType(material);
        here.setData(data);
        server.say("* falling " + material + " lands at " + here.getX() + " " + here.getY() + " " + here.getZ());
        remove();
    }

    @Override
    public String describe() { return super.describe() + " " + material + ":" + data; }
}
