// Stand-in for the Bukkit API (1.6.2): a dead player comes back.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
    private Location respawnLocation;

    public PlayerRespawnEvent(Player respawnPlayer, Location respawnLocation) {
        super(respawnPlayer);
        this.respawnLocation = respawnLocation;
    }

    /**
     * No setter here, unlike Bukkit's.
     */
    public Location getRespawnLocation() { return respawnLocation; }
}
