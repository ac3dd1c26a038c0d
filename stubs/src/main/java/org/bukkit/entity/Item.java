// Stand-in for the Bukkit API (1.6.2): a dropped item stack.
package org.bukkit.entity;

public interface Item extends Entity {
}
