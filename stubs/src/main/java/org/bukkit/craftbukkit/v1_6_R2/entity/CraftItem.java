// Stand-in for CraftBukkit (1.6.2): a dropped item stack.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
    private final ItemStack item;

    public CraftItem(CraftServer server, Location location, ItemStack item) {
        super(server, EntityType.DROPPED_ITEM, location);
        this.item = item;
    }

    @Override
    protected double gravity() { return 0.04; }

    @Override
    public String describe() { return super.describe() + " " + item; }
}
