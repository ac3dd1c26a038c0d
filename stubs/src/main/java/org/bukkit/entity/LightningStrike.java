// Stand-in for the Bukkit API (1.6.2): a bolt of lightning.
package org.bukkit.entity;

public interface LightningStrike extends Entity {
}
