// Stand-in for the Bukkit API (1.6.2): a player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Player extends HumanEntity {
    String getDisplayName();
    boolean isOnline();
    boolean isSneaking();
    void setSneaking(boolean sneak);
    boolean isFlying();
    void setFlying(boolean value);
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    void chat(String message);
    boolean performCommand(String command);
    void sendBlockChange(Location location, Material material, byte data);
    void updateInventory();
}
