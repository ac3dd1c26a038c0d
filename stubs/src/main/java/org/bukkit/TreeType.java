// Stand-in for the Bukkit API (1.6.2): tree kinds.
package org.bukkit;

public enum TreeType {
    TREE
}
