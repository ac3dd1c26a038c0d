// Stand-in for CraftBukkit (1.6.2): the server itself, in memory: worlds, players, plugins, recipes, commands.
package org.bukkit.craftbukkit.v1_6_R2;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import net.minecraft.server.v1_6_R2.EntityPlayer;
import net.minecraft.server.v1_6_R2.MinecraftServer;
import net.minecraft.server.v1_6_R2.PlayerInteractManager;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_6_R2.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;

public class CraftServer implements Server {
    private final PrintStream out;
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<String, CraftWorld>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final Set<String> ops = new HashSet<String>();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final List<Recipe> recipes = new ArrayList<Recipe>();
    private final Map<String, Object[]> commands = new LinkedHashMap<String, Object[]>();
    private final MinecraftServer console = new MinecraftServer(this);
    private final Long levelSeed;
    private int nextEntityId = 1;

    public final CommandSender consoleSender = new CommandSender() {
        public void sendMessage(String message) { say("[CONSOLE] " + message); }
        public String getName() { return "CONSOLE"; }
        public boolean isOp() { return true; }
        public boolean hasPermission(String name) { return true; }
    };

    public CraftServer(PrintStream out, Long levelSeed) {
        this.out = out;
        this.levelSeed = levelSeed;
    }

    /** Prints what the players and the console see. */
    public void say(String line) {
        synchronized (out) {
            out.println(line);
        }
    }

    public int nextEntityId() { return nextEntityId++; }
    public MinecraftServer getServer() { return console; }
    public Logger getLogger() { return Logger.getLogger("Minecraft"); }
    public SimplePluginManager getPluginManager() { return pluginManager; }
    public CraftScheduler getScheduler() { return scheduler; }
    public List<Recipe> getRecipes() { return recipes; }

    public boolean addRecipe(Recipe recipe) {
        recipes.add(recipe);
        return true;
    }

    public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }
    public CraftPlayer getPlayerExact(String name) { return players.get(name.toLowerCase()); }

    /** The online player whose name is this one, else the shortest one it begins. */
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) return found;
        for (Player player : players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) found = player;
        }
        return found;
    }

    public CraftPlayer join(String name) {
        CraftPlayer player = getPlayerExact(name);
        if (player != null) return player;
        CraftWorld world = (CraftWorld) getWorlds().get(0);
        EntityPlayer handle = new EntityPlayer(console, world.getHandle(), name, new PlayerInteractManager(world.getHandle()));
        player = handle.getBukkitEntity();
        player.setOp(isOp(name));
        players.put(name.toLowerCase(), player);
        world.getHandle().addEntity(handle);
        say("* " + name + " joined " + player.getLocation());
        return player;
    }

    public boolean isOp(String name) { return ops.contains(name.toLowerCase()); }

    public void setOp(String name, boolean value) {
        if (value) ops.add(name.toLowerCase());
        else ops.remove(name.toLowerCase());
    }

    public List<World> getWorlds() { return new ArrayList<World>(worlds.values()); }
    public CraftWorld getWorld(String name) { return worlds.get(name.toLowerCase()); }

    public World createWorld(WorldCreator creator) {
        CraftWorld world = getWorld(creator.name());
        if (world != null) return world;
        long seed = levelSeed != null ? levelSeed : new java.util.Random().nextLong();
        getLogger().info("Preparing level \"" + creator.name() + "\"");
        world = new CraftWorld(this, creator.name(), creator.generator(), seed);
        worlds.put(creator.name().toLowerCase(), world);
        return world;
    }

    /**
     * The owner is ignored and any size is accepted. CraftBukkit rejects a size that is not a
     * multiple of 9 and keeps the owner as the inventory's holder.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(InventoryType.CHEST, size, title);
    }

    /** Takes the commands each plugin's plugin.yml declares. */
    public void registerCommands(Plugin plugin) {
        for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
            Object usage = entry.getValue().get("usage");
            Command command = new Command(entry.getKey(), usage == null ? "/" + entry.getKey() : usage.toString());
            commands.put(entry.getKey().toLowerCase(), new Object[] { plugin, command });
        }
    }

    /** Runs a plugin's command as the sender; false when no plugin declares it. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        // Only commands declared in plugin.yml are known here, with no aliases and no permission
        // check. CraftBukkit also runs its built-in and vanilla commands, resolves aliases and
        // checks the permission that plugin.yml names.
        String[] words = line.trim().split(" +");
        Object[] entry = commands.get(words[0].toLowerCase());
        if (entry == null) {
            sender.sendMessage("Unknown command. Type \"help\" for help.");
            return false;
        }
        Plugin plugin = (Plugin) entry[0];
        Command command = (Command) entry[1];
        try {
            if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                for (String usage : command.getUsage().replace("<command>", words[0]).split("\n")) sender.sendMessage(usage);
            }
        } catch (Throwable e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            SimplePluginManager.report(getLogger(), "Unhandled exception executing command '" + line + "' in plugin " + plugin.getName(), e);
        }
        return true;
    }

    /** One tick of the whole server: the scheduler's tasks, then each world's entities. */
    public void tick() {
        scheduler.tick();
        for (CraftWorld world : new ArrayList<CraftWorld>(worlds.values())) world.tick();
    }
}
