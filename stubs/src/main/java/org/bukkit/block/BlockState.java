// Stand-in for the Bukkit API (1.6.2): a snapshot of a block, with its tile data.
package org.bukkit.block;

import org.bukkit.Location;

public interface BlockState {
    Location getLocation();
}
