// Stand-in for the Bukkit API (1.6.2): a block that falls until it lands.
package org.bukkit.entity;

public interface FallingBlock extends Entity {
}
