// Stand-in for the Bukkit API (1.6.2): item enchantments with their ids and names.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<String, Enchantment>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Impl(0, "PROTECTION_ENVIRONMENTAL");
    public static final Enchantment PROTECTION_FIRE = new Impl(1, "PROTECTION_FIRE");
    public static final Enchantment PROTECTION_FALL = new Impl(2, "PROTECTION_FALL");
    public static final Enchantment PROTECTION_EXPLOSIONS = new Impl(3, "PROTECTION_EXPLOSIONS");
    public static final Enchantment PROTECTION_PROJECTILE = new Impl(4, "PROTECTION_PROJECTILE");
    public static final Enchantment OXYGEN = new Impl(5, "OXYGEN");
    public static final Enchantment WATER_WORKER = new Impl(6, "WATER_WORKER");
    public static final Enchantment THORNS = new Impl(7, "THORNS");
    public static final Enchantment DAMAGE_ALL = new Impl(16, "DAMAGE_ALL");
    public static final Enchantment DAMAGE_UNDEAD = new Impl(17, "DAMAGE_UNDEAD");
    public static final Enchantment DAMAGE_ARTHROPODS = new Impl(18, "DAMAGE_ARTHROPODS");
    public static final Enchantment KNOCKBACK = new Impl(19, "KNOCKBACK");
    public static final Enchantment FIRE_ASPECT = new Impl(20, "FIRE_ASPECT");
    public static final Enchantment LOOT_BONUS_MOBS = new Impl(21, "LOOT_BONUS_MOBS");
    public static final Enchantment DIG_SPEED = new Impl(32, "DIG_SPEED");
    public static final Enchantment SILK_TOUCH = new Impl(33, "SILK_TOUCH");
    public static final Enchantment DURABILITY = new Impl(34, "DURABILITY");
    public static final Enchantment LOOT_BONUS_BLOCKS = new Impl(35, "LOOT_BONUS_BLOCKS");
    public static final Enchantment ARROW_DAMAGE = new Impl(48, "ARROW_DAMAGE");
    public static final Enchantment ARROW_KNOCKBACK = new Impl(49, "ARROW_KNOCKBACK");
    public static final Enchantment ARROW_FIRE = new Impl(50, "ARROW_FIRE");
    public static final Enchantment ARROW_INFINITE = new Impl(51, "ARROW_INFINITE");

    private final int id;
    private final String name;

    /**
     * This constructor is private, so only these constants exist; Bukkit's is public, takes only
     * the id, and gets the name from an abstract getName.
     */
    private Enchantment(int id, String name) {
        this.id = id;
        this.name = name;
        // This stub registers each constant by name as it is built; in Bukkit the constants are
        // wrappers, and the lookup tables fill only when the server registers its enchantments.
        BY_NAME.put(name, this);
    }

    public String getName() {
        return name;
    }

    public static Enchantment getByName(String name) {
        return name == null ? null : BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return "Enchantment[" + id + ", " + name + "]";
    }

    private static final class Impl extends Enchantment {
        Impl(int id, String name) {
            super(id, name);
        }
    }
}
