// Stand-in for the Bukkit API (1.6.2): the settings a world is created with.
package org.bukkit;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {
    private final String name;
    private ChunkGenerator generator;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() { return name; }
    public ChunkGenerator generator() { return generator; }

    public WorldCreator generator(ChunkGenerator generator) {
        this.generator = generator;
        return this;
    }
}
