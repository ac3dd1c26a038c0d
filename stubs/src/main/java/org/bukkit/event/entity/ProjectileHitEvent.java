// Stand-in for the Bukkit API (1.6.2): a projectile has hit something.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent extends EntityEvent {
    public ProjectileHitEvent(Projectile projectile) {
        super(projectile);
    }

    @Override
    public Projectile getEntity() { return (Projectile) entity; }
}
