// Stand-in for CraftBukkit (1.6.2): a world in memory; chunks made by its ChunkGenerator (else flat), then decorated by its populators.
package org.bukkit.craftbukkit.v1_6_R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.v1_6_R2.WorldServer;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_6_R2.block.CraftBlock;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftFallingSand;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftFirework;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftItem;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftLightningStrike;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftProjectile;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftVillager;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final ChunkGenerator generator;
    private final long seed;
    private final List<BlockPopulator> populators = new ArrayList<BlockPopulator>();
    private final Map<Long, CraftChunk> chunks = new HashMap<Long, CraftChunk>();
    private final List<CraftEntity> entities = new ArrayList<CraftEntity>();
    private final WorldServer handle = new WorldServer(this);
    private final Random random = new Random();
    private boolean storm, populating;
    private int thunderDuration;

    public CraftWorld(CraftServer server, String name, ChunkGenerator generator, long seed) {
        this.server = server;
        this.name = name;
        this.generator = generator;
        this.seed = seed;
    }

    public CraftServer getServer() { return server; }
    public String getName() { return name; }
    public long getSeed() { return seed; }
    public List<BlockPopulator> getPopulators() { return populators; }
    public WorldServer getHandle() { return handle; }

    /** The chunk, made when first asked for and decorated when first asked for outside another chunk's decoration. */
    public CraftChunk getChunkAt(int x, int z) {
        long key = (long) x << 32 | z & 0xFFFFFFFFL;
        CraftChunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = new CraftChunk(this, x, z);
            chunks.put(key, chunk);
            generate(chunk);
        }
        // Unlike CraftBukkit, which waits for neighbouring chunks to load, this stub decorates a
        // chunk on its first request. A chunk first asked for during another chunk's decoration is
        // decorated on a later request.
        if (!chunk.populated && !populating) {
            chunk.populated = true;
            populating = true;
            Random random = new Random(seed);
            random.setSeed(x * (random.nextLong() / 2 * 2 + 1) + z * (random.nextLong() / 2 * 2 + 1) ^ seed);
            try {
                for (BlockPopulator populator : new ArrayList<BlockPopulator>(populators)) populator.populate(this, random, chunk);
            } catch (RuntimeException e) {
                org.bukkit.plugin.SimplePluginManager.report(server.getLogger(), "Exception populating chunk " + x + "," + z + " of " + name, e);
            } finally {
                populating = false;
            }
        }
        return chunk;
    }

    private void generate(CraftChunk chunk) {
        // With no generator, this stub lays a flat floor instead of vanilla terrain: bedrock at y
        // 0, dirt at 1 and 2, and grass at 3.
        if (generator == null) {
            for (int i = 0; i < 256; i++) {
                chunk.ids[i] = (short) Material.BEDROCK.getId();
                chunk.ids[256 + i] = chunk.ids[512 + i] = (short) Material.DIRT.getId();
                chunk.ids[768 + i] = (short) Material.GRASS.getId();
            }
            return;
        }
        Random random = new Random(chunk.getX() * 341873128712L + chunk.getZ() * 132897987541L ^ seed);
        // Only generateBlockSections is used, without CraftBukkit's fallback to the other generate
        // methods, and block data stays 0.
        byte[][] sections = generator.generateBlockSections(this, random, chunk.getX(), chunk.getZ(), null);
        for (int s = 0; sections != null && s < Math.min(16, sections.length); s++) {
            for (int i = 0; sections[s] != null && i < 4096; i++) chunk.ids[s << 12 | i] = (short) (sections[s][i] & 0xFF);
        }
    }

    public CraftBlock getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }

    /** The height of the first air above the column's highest block. */
    public int getHighestBlockYAt(int x, int z) {
        CraftChunk chunk = getChunkAt(x >> 4, z >> 4);
        for (int y = 255; y >= 0; y--) {
            if (chunk.getTypeId(x, y, z) != 0) return y + 1;
        }
        return 0;
    }

    /**
     * The spawn is fixed over column 0,0, at y 64 if that column is empty, instead of a stored
     * spawn point.
     */
    public Location getSpawnLocation() {
        int y = getHighestBlockYAt(0, 0);
        return new Location(this, 0.5, y == 0 ? 64 : y, 0.5);
    }

    public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }

    public void addEntity(CraftEntity entity) {
        if (!entities.contains(entity)) entities.add(entity);
    }

    public void removeEntity(CraftEntity entity) { entities.remove(entity); }

    public Entity spawnEntity(Location location, EntityType type) {
        CraftEntity entity;
        if (type == EntityType.ARROW) entity = new CraftArrow(server, location, null);
        else if (type == EntityType.SNOWBALL || type == EntityType.EGG || type == EntityType.ENDER_PEARL || type == EntityType.SMALL_FIREBALL
                || type == EntityType.FIREBALL || type == EntityType.SPLASH_POTION || type == EntityType.THROWN_EXP_BOTTLE || type == EntityType.WITHER_SKULL)
            entity = new CraftProjectile(server, type, location, null);
        else if (type == EntityType.FIREWORK) entity = new CraftFirework(server, location);
        else if (type == EntityType.VILLAGER) entity = new CraftVillager(server, location);
        else if (type == EntityType.PLAYER || type == EntityType.DROPPED_ITEM || type == EntityType.FALLING_BLOCK || type == EntityType.LIGHTNING
                || type == EntityType.UNKNOWN || type == EntityType.COMPLEX_PART || type == EntityType.WEATHER)
            throw new IllegalArgumentException("Cannot spawn an entity for " + type);
        else if (type.isAlive()) entity = new CraftLivingEntity(server, type, location);
        else entity = new CraftEntity(server, type, location);
        addEntity(entity);
        return entity;
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        CraftFallingSand block = new CraftFallingSand(server, location, material, data);
        addEntity(block);
        return block;
    }

    /**
     * The spread is ignored here, whereas Bukkit randomises the direction by it.
     */
    public Arrow spawnArrow(Location location, Vector direction, float speed, float spread) {
        CraftArrow arrow = new CraftArrow(server, location, null);
        arrow.setVelocity(direction.clone().normalize().multiply(speed));
        addEntity(arrow);
        return arrow;
    }

    public Item dropItem(Location location, ItemStack item) {
        CraftItem drop = new CraftItem(server, location, item.clone());
        addEntity(drop);
        return drop;
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location.clone().add(0.25 + random.nextDouble() / 2, 0.25 + random.nextDouble() / 2, 0.25 + random.nextDouble() / 2), item);
    }

    /**
     * This only prints a message, while CraftBukkit adds the bolt to the world; the strike
     * returned here never joins its entities.
     */
    public LightningStrike strikeLightningEffect(Location location) {
        server.say("* lightning effect at " + location);
        return new CraftLightningStrike(server, location);
    }

    public boolean createExplosion(Location location, float power) { return createExplosion(location.getX(), location.getY(), location.getZ(), power); }

    /** Clears the blocks within the power's radius (bar bedrock) and hurts the living within twice it, less with distance. */
    public boolean createExplosion(double x, double y, double z, float power) {
        // Unlike a real explosion, this ignores blast resistance and shielding blocks, drops
        // nothing and always returns true. Power 4 hurts an entity 4 blocks away by
        // (0.25+0.5)/2*64+1 = 25.
        Location center = new Location(this, x, y, z);
        server.say("* explosion at " + center + " power " + power);
        int r = (int) Math.ceil(power);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    Block block = getBlockAt((int) Math.floor(x) + dx, (int) Math.floor(y) + dy, (int) Math.floor(z) + dz);
                    if (dx * dx + dy * dy + dz * dz <= power * power && block.getType() != Material.BEDROCK) block.setTypeId(0);
                }
            }
        }
        for (CraftEntity entity : new ArrayList<CraftEntity>(entities)) {
            double impact = 1 - entity.getLocation().distance(center) / (2 * power);
            if (entity instanceof CraftLivingEntity && impact > 0) {
                ((CraftLivingEntity) entity).damage(DamageCause.BLOCK_EXPLOSION, (int) ((impact * impact + impact) / 2 * 8 * 2 * power + 1), null);
            }
        }
        return true;
    }

    public void playEffect(Location location, Effect effect, int data) {
        server.say("* effect " + effect + " at " + location);
    }

    /** Grows a trunk of logs under a crown of leaves where there is room for it. */
    public boolean generateTree(Location location, TreeType type) {
        // The tree type and the ground beneath are ignored, so every call grows the same shape.
        int height = 4 + random.nextInt(3);
        int x = location.getBlockX(), y = location.getBlockY(), z = location.getBlockZ();
        for (int i = 0; i < height; i++) {
            if (getBlockAt(x, y + i, z).getTypeId() != 0 || y + i > 255) return false;
        }
        for (int dy = height - 3; dy <= height; dy++) {
            int radius = dy < height - 1 ? 2 : 1;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    Block leaf = getBlockAt(x + dx, y + dy, z + dz);
                    if (leaf.getTypeId() == 0) leaf.setType(Material.LEAVES);
                }
            }
        }
        for (int i = 0; i < height; i++) getBlockAt(x, y + i, z).setType(Material.LOG);
        return true;
    }

    public boolean hasStorm() { return storm; }

    public void setStorm(boolean storm) {
        this.storm = storm;
        server.say("* weather in " + name + ": " + (storm ? "storm" : "clear"));
    }

    public int getThunderDuration() { return thunderDuration; }
    public void setThunderDuration(int duration) { thunderDuration = duration; }

    /** One tick of each entity in the world. */
    public void tick() {
        for (CraftEntity entity : new ArrayList<CraftEntity>(entities)) {
            if (!entity.isDead()) entity.tick();
        }
    }
}
