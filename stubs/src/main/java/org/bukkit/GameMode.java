// Stand-in for the Bukkit API (1.6.2): player game modes.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public enum GameMode {
    CREATIVE(1),
    SURVIVAL(0),
    ADVENTURE(2);

    private static final Map<Integer, GameMode> BY_VALUE = new HashMap<Integer, GameMode>();

    static {
        for (GameMode mode : values()) {
            BY_VALUE.put(mode.value, mode);
        }
    }

    private final int value;

    GameMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static GameMode getByValue(int value) {
        return BY_VALUE.get(value);
    }
}
