// Stand-in for the Bukkit API (1.6.2): world sound and visual effects.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL
}
