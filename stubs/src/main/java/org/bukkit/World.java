// Stand-in for the Bukkit API (1.6.2): a world of blocks and entities.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public interface World {
    String getName();
    long getSeed();
    List<BlockPopulator> getPopulators();
    Block getBlockAt(int x, int y, int z);
    int getHighestBlockYAt(int x, int z);
    Location getSpawnLocation();
    List<Entity> getEntities();
    Entity spawnEntity(Location location, EntityType type);
    FallingBlock spawnFallingBlock(Location location, Material material, byte data);
    Arrow spawnArrow(Location location, Vector direction, float speed, float spread);
    Item dropItem(Location location, ItemStack item);
    Item dropItemNaturally(Location location, ItemStack item);
    LightningStrike strikeLightningEffect(Location location);
    boolean createExplosion(Location location, float power);
    boolean createExplosion(double x, double y, double z, float power);
    void playEffect(Location location, Effect effect, int data);
    boolean generateTree(Location location, TreeType type);
    boolean hasStorm();
    void setStorm(boolean storm);
    int getThunderDuration();
    void setThunderDuration(int duration);
}
