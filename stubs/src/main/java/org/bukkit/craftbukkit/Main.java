// Stand-in for CraftBukkit (1.6.2): the host. Run in a server folder, it writes server.properties if absent, makes the default
// world, loads plugins/*.jar, then reads console lines from standard input until "stop" and prints what players would see.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_6_R2.CraftServer;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftProjectile;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftInventoryView;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

public final class Main {
    private final CraftServer server;

    private Main(CraftServer server) {
        this.server = server;
    }

    /**
     * The arguments are ignored, whereas CraftBukkit's Main parses them as command-line options
     * and then starts the networked Minecraft server. Here an in-memory CraftServer is built and
     * driven by the console lines read below.
     */
    public static void main(String[] args) throws IOException {
        File file = new File("server.properties");
        if (!file.exists()) {
            FileWriter writer = new FileWriter(file);
            // Only four keys are written. The vanilla server writes its whole default set of
            // properties, such as the port and online mode.
            writer.write("#Minecraft server properties\n#" + new Date() + "\ngenerator-settings=\nallow-nether=true\nlevel-name=world\nlevel-seed=\n");
            writer.close();
        }
        Properties properties = new Properties();
        FileInputStream in = new FileInputStream(file);
        properties.load(in);
        in.close();
        String seed = properties.getProperty("level-seed", "").trim();
        Long levelSeed = null;
        if (!seed.isEmpty()) {
            try {
                // A seed of 0 stays 0 here, whereas the vanilla server treats 0 as no seed and
                // picks a random one. As there, a seed that is not a number is replaced by its
                // String.hashCode.
                levelSeed = Long.parseLong(seed);
            } catch (NumberFormatException e) {
                levelSeed = (long) seed.hashCode();
            }
        }
        final CraftServer server = new CraftServer(System.out, levelSeed);
        LogManager.getLogManager().reset();
        Logger.getLogger("").addHandler(new Handler() {
            public void publish(LogRecord record) { server.say("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown())); }
            public void flush() { }
            public void close() { }
        });
        Bukkit.setServer(server);
        // Only the level-name world is made, and allow-nether is never read. The real server also
        // loads a nether and an end world next to the default one.
        server.createWorld(new WorldCreator(properties.getProperty("level-name", "world")));
        File plugins = new File("plugins");
        plugins.mkdirs();
        server.getPluginManager().loadPlugins(plugins);
        // Every plugin is enabled after the world exists, whatever load order its plugin.yml asks
        // for. The real server enables STARTUP plugins before it loads any world.
        for (Plugin plugin : server.getPluginManager().getPlugins()) {
            server.registerCommands(plugin);
            server.getPluginManager().setEnabled(plugin, true);
        }
        server.getLogger().info("Done: type a line, or stop");
        Main main = new Main(server);
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = reader.readLine()) != null;) {
            line = line.replaceAll("#.*", "").trim();
            if (line.equals("stop")) break;
            if (line.isEmpty()) continue;
            try {
                main.run(line);
            } catch (RuntimeException e) {
                server.say("! " + line + ": " + e);
            }
        }
        server.getLogger().info("Stopping the server");
        for (Plugin plugin : server.getPluginManager().getPlugins()) server.getPluginManager().setEnabled(plugin, false);
        System.exit(0);
    }

    /** One console line. */
    private void run(String line) {
        String[] w = line.split("\\s+");
        if (w[0].endsWith(">")) {
            CraftPlayer player = player(w[0].substring(0, w[0].length() - 1));
            String text = line.substring(line.indexOf('>') + 1).trim();
            if (text.startsWith("/")) player.performCommand(text.substring(1));
            else player.chat(text);
        } else if (w[0].equals("op")) {
            server.setOp(w[1], true);
            server.say("* " + w[1] + " is op");
        } else if (w[0].equals("join")) {
            server.join(w[1]);
        } else if (w[0].equals("hold")) {
            CraftPlayer player = player(w[1]);
            if (w[2].equals("slot")) player.getInventory().setHeldItemSlot(Integer.parseInt(w[3]));
            else player.setItemInHand(item(w, 2));
            player.setBlocking(false);
            server.say("* " + player.getName() + " holds " + describe(player.getItemInHand()));
        } else if (w[0].equals("wear")) {
            CraftPlayer player = player(w[1]);
            ItemStack item = w[2].equals("slot") ? player.getInventory().getItem(Integer.parseInt(w[3])) : item(w, 2);
            if (w[2].equals("slot")) player.getInventory().setItem(Integer.parseInt(w[3]), null);
            wear(player, item);
        } else if (w[0].equals("click")) {
            click(player(w[1]), w);
        } else if (w[0].equals("interact")) {
            CraftPlayer player = player(w[1]);
            Entity entity = entity(w[2]);
            if (!call(new PlayerInteractEntityEvent(player, entity)) && entity instanceof Villager) {
                player.openInventory(new CraftInventory(InventoryType.MERCHANT, 3, "Villager"));
            }
        } else if (w[0].equals("move")) {
            move(player(w[1]), w);
        } else if (w[0].equals("sneak")) {
            CraftPlayer player = player(w[1]);
            call(new PlayerToggleSneakEvent(player));
            // The sneak state is toggled even when a listener cancelled the event. CraftBukkit
            // returns early on a cancelled toggle and leaves the state as it was.
            player.setSneaking(!player.isSneaking());
            server.say("* " + player.getName() + (player.isSneaking() ? " sneaks" : " stands"));
        } else if (w[0].equals("place")) {
            CraftPlayer player = player(w[1]);
            Block block = block(w, 3, player.getWorld());
            set(block, w[2]);
            // The block was set before the event and stays set even if a listener cancels.
            // CraftBukkit puts the old block back when a place is cancelled.
            call(new BlockPlaceEvent(block, player));
            server.say("* " + describe(block));
        } else if (w[0].equals("break")) {
            CraftPlayer player = player(w[1]);
            Block block = block(w, 2, player.getWorld());
            if (!call(new BlockBreakEvent(block, player))) set(block, "AIR");
            server.say("* " + describe(block));
        } else if (w[0].equals("craft")) {
            CraftPlayer player = player(w[1]);
            Recipe recipe = server.getRecipes().get(Integer.parseInt(w[2]) - 1);
            CraftInventory table = new CraftInventory(InventoryType.WORKBENCH, 10, "Crafting");
            table.setItem(0, recipe.getResult());
            if (!call(new CraftItemEvent(recipe, new CraftInventoryView(player, table), 0))) {
                player.getInventory().addItem(recipe.getResult());
                server.say("* " + player.getName() + " crafts " + describe(recipe.getResult()));
            }
        } else if (w[0].equals("slot")) {
            CraftPlayer player = player(w[1]);
            if (player.getOpenInventory() == null) throw new IllegalStateException(player.getName() + " has no inventory open");
            call(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(w[2])));
        } else if (w[0].equals("close")) {
            player(w[1]).closeInventory();
        } else if (w[0].equals("respawn")) {
            player(w[1]).respawn();
        } else if (w[0].equals("damage")) {
            ((CraftLivingEntity) entity(w[1])).damage(DamageCause.valueOf(w[2].toUpperCase()), Double.parseDouble(w[3]), w.length > 5 ? player(w[5]) : null);
        } else if (w[0].equals("hit")) {
            call(new ProjectileHitEvent((CraftProjectile) entity(w[1])));
        } else if (w[0].equals("sign")) {
            sign(player(w[1]), w, line);
        } else if (w[0].equals("spawn")) {
            String[] type = w[1].toUpperCase().split(":");
            Entity entity = world(w, 5, null).spawnEntity(location(w, 2, world(w, 5, null)), EntityType.valueOf(type[0]));
            if (type.length > 1 && type[1].equals("BABY")) ((Villager) entity).setAge(-24000);
            server.say("* spawned " + ((CraftEntity) entity).describe() + " at " + entity.getLocation());
        } else if (w[0].equals("setblock")) {
            Block block = block(w, 2, world(w, 5, null));
            set(block, w[1]);
            server.say("* " + describe(block));
        } else if (w[0].equals("tick")) {
            // The real server ticks by itself twenty times a second. Here time moves only through
            // this command, one tick by default, so "tick 20" runs one second's worth.
            for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) server.tick();
        } else if (w[0].equals("block")) {
            server.say(describe(block(w, 1, world(w, 4, null))));
        } else if (w[0].equals("entities")) {
            entities(world(w, 1, null));
        } else if (w[0].equals("player")) {
            show(player(w[1]));
        } else if (w[0].equals("recipes")) {
            recipes();
        } else {
            server.dispatchCommand(server.consoleSender, line);
        }
    }

    /** Passes the event to the plugins; true when one cancelled it. */
    private boolean call(Event event) {
        server.getPluginManager().callEvent(event);
        boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
        if (cancelled) server.say("* " + event.getEventName() + " cancelled");
        return cancelled;
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = server.getPlayerExact(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " online");
        return player;
    }

    /** An entity by its id, or an online player by name. */
    private Entity entity(String name) {
        if (!name.matches("\\d+")) return player(name);
        for (World world : server.getWorlds()) {
            for (Entity entity : world.getEntities()) {
                if (entity.getEntityId() == Integer.parseInt(name)) return entity;
            }
        }
        throw new IllegalArgumentException("no entity " + name);
    }

    /** The world named at w[i], else the given one, else the default world. */
    private CraftWorld world(String[] w, int i, World otherwise) {
        if (w.length > i) {
            CraftWorld world = server.getWorld(w[i]);
            if (world == null) throw new IllegalArgumentException("no world " + w[i]);
            return world;
        }
        return (CraftWorld) (otherwise != null ? otherwise : server.getWorlds().get(0));
    }

    private Location location(String[] w, int i, World world) {
        return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
    }

    private Block block(String[] w, int i, World world) {
        return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
    }

    /** Sets a block to MATERIAL[:data]. */
    private void set(Block block, String material) {
        String[] m = material.split(":");
        block.setTypeId(material(m[0]).getId());
        block.setData(m.length > 1 ? Byte.parseByte(m[1]) : 0);
    }

    private static Material material(String name) {
        Material material = name.matches("\\d+") ? Material.getMaterial(Integer.parseInt(name)) : Material.getMaterial(name);
        if (material == null) throw new IllegalArgumentException("no material " + name);
        return material;
    }

    /** MATERIAL[:data] [amount] [ENCHANTMENT=level ...] from w[i] on. */
    private static ItemStack item(String[] w, int i) {
        String[] m = w[i].split(":");
        int amount = w.length > i + 1 && w[i + 1].matches("\\d+") ? Integer.parseInt(w[++i]) : 1;
        ItemStack item = new ItemStack(material(m[0]), amount, m.length > 1 ? Short.parseShort(m[1]) : 0);
        for (i++; i < w.length; i++) {
            String[] e = w[i].split("=");
            Enchantment enchantment = Enchantment.getByName(e[0].toUpperCase());
            if (enchantment == null) throw new IllegalArgumentException("no enchantment " + e[0]);
            item.addUnsafeEnchantment(enchantment, Integer.parseInt(e[1]));
        }
        return item;
    }

    private void wear(CraftPlayer player, ItemStack item) {
        String type = item.getType().name();
        if (type.endsWith("HELMET")) player.getInventory().setHelmet(item);
        else if (type.endsWith("CHESTPLATE")) player.getInventory().setChestplate(item);
        else if (type.endsWith("LEGGINGS")) player.getInventory().setLeggings(item);
        else if (type.endsWith("BOOTS")) player.getInventory().setBoots(item);
        else throw new IllegalArgumentException(type + " is not armour");
        server.say("* " + player.getName() + " wears " + describe(item));
    }

    /** click NAME right|left block X Y Z, or click NAME right|left air. A right click on a chest or dispenser opens it. */
    private void click(CraftPlayer player, String[] w) {
        boolean right = w[2].equals("right"), air = w[3].equals("air");
        Action action = air ? right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR : right ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
        Block block = air ? null : block(w, 4, player.getWorld());
        ItemStack hand = player.getItemInHand();
        player.setBlocking(right && hand.getType().name().endsWith("_SWORD"));
        if (!call(new PlayerInteractEvent(player, action, block))
                && action == Action.RIGHT_CLICK_BLOCK && block.getState() instanceof InventoryHolder) {
            player.openInventory(((InventoryHolder) block.getState()).getInventory());
        }
    }

    /** The move event; then the player moves there, unless a listener teleported it. */
    private void move(CraftPlayer player, String[] w) {
        Location from = player.getLocation();
        World world = world(w, 7, player.getWorld());
        Location to = location(w, 2, world);
        to.setYaw(w.length > 6 ? Float.parseFloat(w[5]) : from.getYaw());
        to.setPitch(w.length > 6 ? Float.parseFloat(w[6]) : from.getPitch());
        int teleports = player.getTeleports();
        PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
        call(event);
        // A cancelled event still moves the player to getTo here, whereas CraftBukkit sends the
        // player back to the from location. The move is skipped only when getTeleports reads
        // differently than before the event, so a listener's teleport wins.
        if (player.getTeleports() == teleports) player.moveTo(event.getTo());
        server.say("* " + player.getName() + " at " + player.getLocation());
    }

    /** sign NAME X Y Z l1|l2|l3|l4: the player writes on the sign there (a sign post is put there first if need be). */
    private void sign(CraftPlayer player, String[] w, String line) {
        Block block = block(w, 2, player.getWorld());
        if (block.getType() != Material.SIGN_POST && block.getType() != Material.WALL_SIGN) block.setType(Material.SIGN_POST);
        String[] words = line.split("\\s+", 6);
        String[] lines = Arrays.copyOf(words.length > 5 ? words[5].split("\\|", -1) : new String[0], 4);
        for (int i = 0; i < 4; i++) lines[i] = lines[i] == null ? "" : lines[i];
        SignChangeEvent event = new SignChangeEvent(block, player, lines);
        if (!call(event) && block.getState() instanceof Sign) {
            for (int i = 0; i < 4; i++) ((Sign) block.getState()).setLine(i, event.getLine(i));
        }
        server.say("* " + describe(block));
    }

    static String describe(ItemStack item) {
        if (item == null || item.getType() == Material.AIR) return "nothing";
        StringBuilder s = new StringBuilder(item.getType() + (item.getDurability() != 0 ? ":" + item.getDurability() : "") + " x" + item.getAmount());
        s.append(item.hasItemMeta() ? item.getItemMeta().toString() : "");
        for (Map.Entry<Enchantment, Integer> e : item.getEnchantments().entrySet()) s.append(" ").append(e.getKey().getName()).append("=").append(e.getValue());
        return s.toString();
    }

    static String describe(ItemStack[] items) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) s.append(s.length() == 0 ? "" : ", ").append(i).append(": ").append(describe(items[i]));
        }
        return s.length() == 0 ? "empty" : s.toString();
    }

    private static String describe(Block block) {
        String s = "block " + block.getX() + " " + block.getY() + " " + block.getZ() + " " + block.getWorld().getName() + ": " + block.getType() + ":" + block.getData();
        if (block.getState() instanceof InventoryHolder) s += " holds " + describe(((InventoryHolder) block.getState()).getInventory().getContents());
        if (block.getState() instanceof Sign) s += " reads " + Arrays.asList(((Sign) block.getState()).getLines());
        if (block.getState() instanceof CreatureSpawner) s += " spawns " + ((CreatureSpawner) block.getState()).getSpawnedType();
        return s;
    }

    private void entities(CraftWorld world) {
        List<Entity> entities = world.getEntities();
        server.say("world " + world.getName() + ": " + (world.hasStorm() ? "storm" : "clear")
                + (world.getThunderDuration() > 0 ? ", thunder in " + world.getThunderDuration() : "") + ", " + entities.size() + " entities");
        for (Entity entity : entities) {
            String s = ((CraftEntity) entity).describe() + " at " + entity.getLocation();
            if (entity instanceof CraftLivingEntity) s += " health " + ((CraftLivingEntity) entity).getHealth();
            if (entity.getVelocity().length() > 0) s += " velocity " + entity.getVelocity();
            if (entity.getFireTicks() > 0) s += " burning " + entity.getFireTicks();
            if (entity.getPassenger() != null) s += " carrying " + ((CraftEntity) entity.getPassenger()).describe();
            if (entity instanceof CraftLivingEntity && !((CraftLivingEntity) entity).getActivePotionEffects().isEmpty()) s += " effects " + ((CraftLivingEntity) entity).getActivePotionEffects();
            server.say("  " + s);
        }
    }

    private void show(CraftPlayer p) {
        server.say(p.getName() + ": " + p.getLocation() + ", health " + p.getHealth() + (p.isDead() ? " (dead)" : "") + ", " + p.getGameMode()
                + (p.isOp() ? ", op" : "") + (p.isSneaking() ? ", sneaking" : "") + (p.isFlying() ? ", flying" : "") + (p.getAllowFlight() ? ", may fly" : "")
                + ", velocity " + p.getVelocity() + (p.getFireTicks() > 0 ? ", burning " + p.getFireTicks() : "") + (p.getVehicle() != null ? ", riding " + ((CraftEntity) p.getVehicle()).describe() : ""));
        server.say("  hand (slot " + p.getInventory().getHeldItemSlot() + "): " + describe(p.getItemInHand()));
        ItemStack[] armour = p.getInventory().getArmorContents();
        server.say("  armour: helmet " + describe(armour[3]) + ", chestplate " + describe(armour[2]) + ", leggings " + describe(armour[1]) + ", boots " + describe(armour[0]));
        server.say("  inventory: " + describe(p.getInventory().getContents()));
        String effects = "";
        for (PotionEffect effect : p.getActivePotionEffects()) effects += " " + effect;
        server.say("  effects:" + (effects.isEmpty() ? " none" : effects));
        if (p.getOpenInventory() != null) {
            Inventory top = p.getOpenInventory().getTopInventory();
            server.say("  open: " + top.getTitle() + ": " + describe(top.getContents()));
        }
    }

    private void recipes() {
        List<Recipe> recipes = server.getRecipes();
        for (int i = 0; i < recipes.size(); i++) {
            Recipe recipe = recipes.get(i);
            String s = (i + 1) + ": " + describe(recipe.getResult()) + " <- ";
            if (recipe instanceof ShapedRecipe) {
                s += Arrays.asList(((ShapedRecipe) recipe).getShape());
                for (Map.Entry<Character, ItemStack> e : ((ShapedRecipe) recipe).getIngredientMap().entrySet()) {
                    s += " " + e.getKey() + "=" + e.getValue().getType() + (e.getValue().getDurability() != 0 ? ":" + e.getValue().getDurability() : "");
                }
            } else {
                for (ItemStack ingredient : ((ShapelessRecipe) recipe).getIngredientList()) s += " " + ingredient.getType();
            }
            server.say(s);
        }
    }
}
