// Stand-in for the Bukkit API (1.6.2): player game modes.
package org.bukkit;

public enum GameMode {
    SURVIVAL
}
