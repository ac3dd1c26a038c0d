// Stand-in for the Bukkit API (1.6.2): entity types with savegame names.
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM("Item", false),
    EXPERIENCE_ORB("XPOrb", false),
    LEASH_HITCH("LeashKnot", false),
    PAINTING("Painting", false),
    ARROW("Arrow", false),
    SNOWBALL("Snowball", false),
    FIREBALL("Fireball", false),
    SMALL_FIREBALL("SmallFireball", false),
    ENDER_PEARL("ThrownEnderpearl", false),
    ENDER_SIGNAL("EyeOfEnderSignal", false),
    THROWN_EXP_BOTTLE("ThrownExpBottle", false),
    ITEM_FRAME("ItemFrame", false),
    WITHER_SKULL("WitherSkull", false),
    PRIMED_TNT("PrimedTnt", false),
    FALLING_BLOCK("FallingSand", false),
    FIREWORK("FireworksRocketEntity", false),
    BOAT("Boat", false),
    MINECART("MinecartRideable", false),
    MINECART_CHEST("MinecartChest", false),
    MINECART_FURNACE("MinecartFurnace", false),
    MINECART_TNT("MinecartTNT", false),
    MINECART_HOPPER("MinecartHopper", false),
    MINECART_MOB_SPAWNER("MinecartSpawner", false),
    CREEPER("Creeper", true),
    SKELETON("Skeleton", true),
    SPIDER("Spider", true),
    GIANT("Giant", true),
    ZOMBIE("Zombie", true),
    SLIME("Slime", true),
    GHAST("Ghast", true),
    PIG_ZOMBIE("PigZombie", true),
    ENDERMAN("Enderman", true),
    CAVE_SPIDER("CaveSpider", true),
    SILVERFISH("Silverfish", true),
    BLAZE("Blaze", true),
    MAGMA_CUBE("LavaSlime", true),
    ENDER_DRAGON("EnderDragon", true),
    WITHER("WitherBoss", true),
    BAT("Bat", true),
    WITCH("Witch", true),
    PIG("Pig", true),
    SHEEP("Sheep", true),
    COW("Cow", true),
    CHICKEN("Chicken", true),
    SQUID("Squid", true),
    WOLF("Wolf", true),
    MUSHROOM_COW("MushroomCow", true),
    SNOWMAN("SnowMan", true),
    OCELOT("Ozelot", true),
    IRON_GOLEM("VillagerGolem", true),
    HORSE("EntityHorse", true),
    VILLAGER("Villager", true),
    ENDER_CRYSTAL("EnderCrystal", false),
    SPLASH_POTION(null, false),
    EGG(null, false),
    FISHING_HOOK(null, false),
    LIGHTNING(null, false),
    WEATHER(null, false),
    PLAYER(null, true),
    COMPLEX_PART(null, false),
    UNKNOWN(null, false);

    private final String name;
    private final boolean alive;

    /**
     * This stub takes liveness as a given flag; Bukkit derives isAlive from the entity class and
     * also keeps a numeric type id with lookups by name and id, none of which is kept here.
     */
    EntityType(String name, boolean alive) {
        this.name = name;
        this.alive = alive;
    }

    public String getName() {
        return name;
    }

    public boolean isAlive() {
        return alive;
    }
}
