// Stand-in for the Bukkit API (1.6.2): a crafting recipe.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
