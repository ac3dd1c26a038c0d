// Stand-in for the Bukkit API (1.6.2): potion effect types with their ids and names.
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public abstract class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new HashMap<String, PotionEffectType>();

    public static final PotionEffectType SPEED = new Impl(1, "SPEED");
    public static final PotionEffectType SLOW = new Impl(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = new Impl(3, "FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = new Impl(4, "SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = new Impl(5, "INCREASE_DAMAGE");
    public static final PotionEffectType HEAL = new Impl(6, "HEAL");
    public static final PotionEffectType HARM = new Impl(7, "HARM");
    public static final PotionEffectType JUMP = new Impl(8, "JUMP");
    public static final PotionEffectType CONFUSION = new Impl(9, "CONFUSION");
    public static final PotionEffectType REGENERATION = new Impl(10, "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = new Impl(11, "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = new Impl(12, "FIRE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = new Impl(13, "WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = new Impl(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = new Impl(15, "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = new Impl(16, "NIGHT_VISION");
    public static final PotionEffectType HUNGER = new Impl(17, "HUNGER");
    public static final PotionEffectType WEAKNESS = new Impl(18, "WEAKNESS");
    public static final PotionEffectType POISON = new Impl(19, "POISON");
    public static final PotionEffectType WITHER = new Impl(20, "WITHER");
    public static final PotionEffectType HEALTH_BOOST = new Impl(21, "HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = new Impl(22, "ABSORPTION");
    public static final PotionEffectType SATURATION = new Impl(23, "SATURATION");

    private final int id;
    private final String name;

    private PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
        BY_NAME.put(name.toLowerCase(java.util.Locale.ENGLISH), this);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static PotionEffectType getByName(String name) {
        return name == null ? null : BY_NAME.get(name.toLowerCase(java.util.Locale.ENGLISH));
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + name + "]";
    }

    private static final class Impl extends PotionEffectType {
        Impl(int id, String name) {
            super(id, name);
        }
    }
}
