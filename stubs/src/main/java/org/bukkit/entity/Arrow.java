// Stand-in for the Bukkit API (1.6.2): an arrow.
package org.bukkit.entity;

public interface Arrow extends Projectile {
}
