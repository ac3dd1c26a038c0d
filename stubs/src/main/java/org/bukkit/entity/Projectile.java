// Stand-in for the Bukkit API (1.6.2): a thrown or shot entity.
package org.bukkit.entity;

public interface Projectile extends Entity {
    LivingEntity getShooter();
}
