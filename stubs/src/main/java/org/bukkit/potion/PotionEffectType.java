// Stand-in for the Bukkit API (1.6.2): potion effect types with their names.
package org.bukkit.potion;

/**
 * These types carry names but no numeric ids, unlike Bukkit's, which have getId.
 */
public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new Impl("SPEED");
    public static final PotionEffectType SLOW = new Impl("SLOW");
    public static final PotionEffectType FAST_DIGGING = new Impl("FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = new Impl("SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = new Impl("INCREASE_DAMAGE");
    public static final PotionEffectType JUMP = new Impl("JUMP");
    public static final PotionEffectType CONFUSION = new Impl("CONFUSION");
    public static final PotionEffectType DAMAGE_RESISTANCE = new Impl("DAMAGE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = new Impl("WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = new Impl("INVISIBILITY");
    public static final PotionEffectType BLINDNESS = new Impl("BLINDNESS");
    public static final PotionEffectType POISON = new Impl("POISON");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private static final class Impl extends PotionEffectType {
        Impl(String name) {
            super(name);
        }
    }
}
