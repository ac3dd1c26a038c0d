// Stand-in for the Bukkit API (1.6.2): world sound and visual effects.
package org.bukkit;

public enum Effect {
    CLICK2(1000),
    CLICK1(1001),
    BOW_FIRE(1002),
    DOOR_TOGGLE(1003),
    EXTINGUISH(1004),
    RECORD_PLAY(1005),
    GHAST_SHRIEK(1007),
    GHAST_SHOOT(1008),
    BLAZE_SHOOT(1009),
    ZOMBIE_CHEW_WOODEN_DOOR(1010),
    ZOMBIE_CHEW_IRON_DOOR(1011),
    ZOMBIE_DESTROY_DOOR(1012),
    SMOKE(2000),
    STEP_SOUND(2001),
    POTION_BREAK(2002),
    ENDER_SIGNAL(2003),
    MOBSPAWNER_FLAMES(2004);

    private final int id;

    Effect(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
