// Stand-in for CraftBukkit (1.6.2): a mob spawner and the type it spawns (pigs until set).
package org.bukkit.craftbukkit.v1_6_R2.block;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

public class CraftCreatureSpawner extends CraftBlockState implements CreatureSpawner {
    public CraftCreatureSpawner(CraftBlock block) {
        super(block);
    }

    public EntityType getSpawnedType() { return ((EntityType[]) block.getTile(new EntityType[] { EntityType.PIG }))[0]; }
    public void setSpawnedType(EntityType type) { ((EntityType[]) block.getTile(new EntityType[] { EntityType.PIG }))[0] = type; }
}
