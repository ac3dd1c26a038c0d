// Stand-in for CraftBukkit (1.6.2): a bolt of lightning, only seen.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;

public class CraftLightningStrike extends CraftEntity implements LightningStrike {
    public CraftLightningStrike(CraftServer server, Location location) {
        super(server, EntityType.LIGHTNING, location);
    }
}
