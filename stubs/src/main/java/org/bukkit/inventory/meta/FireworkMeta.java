// Stand-in for the Bukkit API (1.6.2): the bursts of a firework.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void addEffect(FireworkEffect effect);
    List<FireworkEffect> getEffects();
    FireworkMeta clone();
}
