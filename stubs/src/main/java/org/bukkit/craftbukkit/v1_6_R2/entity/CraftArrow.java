// Stand-in for CraftBukkit (1.6.2): an arrow.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class CraftArrow extends CraftProjectile implements Arrow {
    public CraftArrow(CraftServer server, Location location, LivingEntity shooter) {
        super(server, EntityType.ARROW, location, shooter);
    }
}
