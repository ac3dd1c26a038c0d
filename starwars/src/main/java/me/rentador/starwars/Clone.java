/*
 * Stores one entity and one integer id for a player in two maps filled by the constructor, then
 * returns either value by player lookup.
 */
package me.rentador.starwars;

import java.util.HashMap;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Clone {
    public final HashMap<Player, Entity> Entity = new HashMap<Player, org.bukkit.entity.Entity>();
    public final HashMap<Player, Integer> Id = new HashMap<Player, Integer>();

    public Clone(Player player, org.bukkit.entity.Entity entity, int id) {
        Entity.put(player, entity);
        Id.put(player, id);
    }

    public Entity getEntity(Player player) {
        Entity entity = Entity.get(player);
        return entity;
    }

    public int getId(Player player) {
        Integer id = Id.get(player);
        // For a player not in Id, the null Integer unboxes here and throws NullPointerException.
        return id;
    }
}
