// Stand-in for the Bukkit API (1.6.2): player interaction actions.
package org.bukkit.event.block;

/**
 * Bukkit also has PHYSICAL, which this stub lacks.
 */
public enum Action {
    LEFT_CLICK_BLOCK,
    RIGHT_CLICK_BLOCK,
    LEFT_CLICK_AIR,
    RIGHT_CLICK_AIR
}
