/*
 * Registers an event listener, eight shaped crafting recipes for heavily enchanted weapons and
 * armour, and a plugin folder with a default config file when the plugin is enabled. The
 * "starwars"/"sw" command spawns an iron golem where the player is looking and sends help text. It
 * then kills that same golem if it lies within a 3-block box around the player. CheckFolders reads
 * the first line of a file under the relative plugins/starwars path, which resolves against the
 * same working directory used in onEnable.
 */
package me.rentador.starwars;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class starwars extends JavaPlugin  {
    /**
     * Writes to the server's shared "Minecraft" logger rather than the plugin's own logger.
     */
    Logger Log = Logger.getLogger("Minecraft");

    public void onEnable() {
        Log.info("Starwars enabled!");

        PluginManager manager = getServer().getPluginManager();
        // The listener is bound to this plugin instance, so its handlers are unregistered with the
        // plugin.
        manager.registerEvents(new starwarslistener(), this);

        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
            // addUnsafeEnchantment skips the enchantment's normal level cap, which lets level 100
            // be applied at all; addEnchantment would reject it.
            sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
        // Each row letter maps to an ingredient: six diamond blocks over three iron ingots give
        // this enchanted sword.
        ShapedRecipe LS = new ShapedRecipe(new ItemStack(sword)).shape("ddd","ddd","iii")
            .setIngredient('d',Material.DIAMOND_BLOCK)
            .setIngredient('i',Material.IRON_INGOT);
        getServer().addRecipe(LS);

        ItemStack Gsword = new ItemStack(Material.IRON_SWORD,1);
            Gsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
            Gsword.addUnsafeEnchantment(Enchantment.DURABILITY,10);
        ShapedRecipe GLS = new ShapedRecipe(new ItemStack(Gsword)).shape("ddd","ddd","iii")
            .setIngredient('d',Material.IRON_BLOCK)
            .setIngredient('i',Material.IRON_INGOT);
        getServer().addRecipe(GLS);

        ItemStack Rsword = new ItemStack(Material.GOLD_SWORD,1);
            Rsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 100);
            Rsword.addUnsafeEnchantment(Enchantment.DURABILITY,50);
        ShapedRecipe RLS = new ShapedRecipe(new ItemStack(Rsword)).shape("ddd","ddd","iii")
            .setIngredient('d',Material.GOLD_BLOCK)
            .setIngredient('i',Material.IRON_INGOT);
        getServer().addRecipe(RLS);

    ItemStack bow = new ItemStack(Material.BOW,1);
    bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE,1);
    bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 100);
    // 'a' has no setIngredient call, so those grid cells are left without an ingredient; only the
    // redstone and iron-block cells are required.
    ShapedRecipe BR = new ShapedRecipe(new ItemStack(bow)).shape("aaa","iri","aai")
            .setIngredient('r', Material.REDSTONE)
            .setIngredient('i', Material.IRON_BLOCK);
    getServer().addRecipe(BR);





        ItemStack boots = new ItemStack(Material.IRON_BOOTS, 1);
            boots.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
        // The top row is all 'a', which has no ingredient, so only the six cells below it need
        // items.
        ShapedRecipe FB = new ShapedRecipe(new ItemStack(boots)).shape("aaa","idi","idi")
                .setIngredient('d', Material.DIAMOND)
                .setIngredient('i', Material.IRON_INGOT);
        getServer().addRecipe(FB);

        ItemStack bootss = new ItemStack(Material.DIAMOND_BOOTS, 1);
        bootss.addUnsafeEnchantment(Enchantment.DURABILITY, 100);
        // The boots use six diamonds filling the lower two rows; the blank top row matches the
        // iron boots recipe layout.
        ShapedRecipe FFB = new ShapedRecipe(new ItemStack(bootss)).shape("aaa","ddd","ddd")
                .setIngredient('d', Material.DIAMOND);
        getServer().addRecipe(FFB);

        ItemStack JetPackItem = new ItemStack(Material.CHAINMAIL_CHESTPLATE,1);
        JetPackItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 100);
        // 'A' is never given an ingredient, so the top-middle cell is blank.
        ShapedRecipe JetPack = new ShapedRecipe(new ItemStack(JetPackItem)).shape("IAI", "IRI", "GIG")
            .setIngredient('I',Material.IRON_INGOT)
            .setIngredient('R',Material.REDSTONE)
            .setIngredient('G',Material.SULPHUR);

        getServer().addRecipe(JetPack);

        ItemStack NightVisionGogglesItem = new ItemStack(Material.CHAINMAIL_HELMET,1);
        NightVisionGogglesItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
        // A two-row shape gives a 3x2 recipe, so it is smaller than the 3x3 patterns above.
        ShapedRecipe NightVisionGoggles = new ShapedRecipe(new ItemStack(NightVisionGogglesItem)).shape("III", "GRG")
                .setIngredient('I',Material.IRON_INGOT)
                .setIngredient('R',Material.REDSTONE)
                .setIngredient('G',Material.GLASS);

        getServer().addRecipe(NightVisionGoggles);





        try{
        // user.dir is the directory the server was started from, so every path here and the
        // relative path in CheckFolders point into its plugins folder.
        String defdir = System.getProperty("user.dir");
        // The folders must exist before ellmakeconfig runs, otherwise FileWriter cannot create the
        // config file inside them.
        ellmakeFolder(defdir +"/plugins/starwars");
        ellmakeFolder(defdir +"/plugins/starwars/saves");
        ellmakeconfig(defdir +"/plugins/starwars/" + "config.YML" );
        } catch (IOException e){
            e.printStackTrace();
        }

    }

    public void onDisable() {
       Log.info("Starwars disabled!");

    }

    /**
     * mkdirs creates any missing parents and returns false when the folder already exists; that
     * result is ignored, so repeat enables are harmless.
     */
    public void ellmakeFolder(String ffolderName) throws IOException{
        new File(ffolderName).mkdirs();
    }

    public void ellmakeconfig(String filename) throws IOException{
        // The file is written only when it is absent, so a config the user has edited is never
        // overwritten on later enables.
        if (!new File(filename).exists()) {
            FileWriter writer  = null;
            try{
                writer = new FileWriter(filename, true);
                String eol= System.getProperty("line.separator");
                writer.write("//Write below the questions" + (eol));
                writer.write("Glowing lightsabers:" + (eol));
                writer.write("true" + (eol));
                writer.close();
            } catch (IOException e){
                // A write failure is swallowed after closing the writer, so onEnable's catch block
                // never sees it and the file may be left partly written.
                if (writer != null) writer.close();
            }
        }
    }

    /**
     * Returns the file's first line, or null if the file is empty; a missing file makes the
     * FileReader constructor throw before the reader exists.
     */
    public String CheckFolders(String fName) throws IOException {
        String ffName = "plugins/starwars/" + fName;
        BufferedReader r = new BufferedReader(new FileReader(ffName));
        String line1 = null;
        try {
            line1 = r.readLine();
        } finally {
            r.close();
        }
        return line1;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Both the full name and the "sw" alias are handled by the same branch.
        if (cmd.getName().equalsIgnoreCase("starwars") || cmd.getName().equalsIgnoreCase("sw")){

            // The console is turned away before anything is spawned, because the code below needs
            // a player's location and world.
            if (!(sender instanceof Player)) {
                sender.sendMessage("This command can only be used by a player.");
                return true;
            }
            Player player = (Player) sender;
            //Summon a C3P0 to help them
            Location C3P0LOC = player.getTargetBlock(null, 3).getLocation();
            // getTargetBlock with a null transparent set treats only air as see-through and stops
            // at 3 blocks, so the golem appears at most about 3 blocks away.
            LivingEntity C3P0 = player.getWorld().spawnCreature(C3P0LOC, EntityType.IRON_GOLEM);

            // With no arguments the player is only prompted; any first argument other than "force"
            // gets the greeting but no further help.
            if (args.length < 1) {
                sender.sendMessage(ChatColor.GOLD + "Hello, I am C3P0, Human Cyborg relations. How can I help?");
                sender.sendMessage(ChatColor.YELLOW + "Please enter something after the initial command");
            } else {
                sender.sendMessage(ChatColor.GOLD + "Hello, I am C3P0, Human Cyborg relations. Here is your help:");
                if (args[0].equalsIgnoreCase("force")) {
                    sender.sendMessage(ChatColor.BLUE + "------------------Force help---------------------");
                    sender.sendMessage(ChatColor.BLUE + "There are many force powers in the starwars mod.To");
                    sender.sendMessage(ChatColor.BLUE + "use any of them, you need the following discs,");

                    sender.sendMessage(ChatColor.BLUE + "Grip is disc C418-mal ");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "To use, when holding the right disc, right click on what you want to move(mobs, players or blocks), and then right click again to the loction you like to re-place.");

                    sender.sendMessage(ChatColor.BLUE + "Push is disc C418-mellohi ");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Right click on the block or mob/player you want to push. It will move blocks in a 3/3 cross, the outer sides moving out, the inner one moving to move to one side. ");

                    sender.sendMessage(ChatColor.BLUE + "Lightning is disc C418-stal ");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Simply right click the loction where you want to strike. Deals damage and sets the opponent on fire. ");

                    sender.sendMessage(ChatColor.BLUE + "Choke is disc C418-strand ");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Simply right click on the player you would like to use force choke on.It will raise them one block off the floor. ");

                    sender.sendMessage(ChatColor.BLUE + "MindTrick is disc C418-ward ");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Right Click on the player and they will have nausiating effects applied.");
                    
                    sender.sendMessage(ChatColor.BLUE + "Force jump- are enchanted iron boots ");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Allows you to jump 5 blocks at once. See crafting recipies ");
                    
                    sender.sendMessage(ChatColor.BLUE + "Force speed w/ jump- are enchanted Diamond boots ");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Allows you to run 10 blocks at the time of 1 also you can jump 5 blocks at once for mobility sakes.See crafting recipies.");
                    
                    sender.sendMessage(ChatColor.BLUE + "Lightsaber throw PRESS SHIFT");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Throws your Lightsaber dealing 2.5 hearts of damage to all surrounding mobs");


                }
            }
            // Sent on every player path, whether or not help was shown.
            sender.sendMessage(ChatColor.GOLD+"Goodbye my companion!");


            // The box reaches 3 blocks from the player on each axis; a golem spawned outside it,
            // for example on a block below the player's feet, is not found and stays alive.
            List<Entity> enemies = player.getNearbyEntities(3, 3, 3);
            int enemieslength = enemies.size();
            for (int i = 0; i < enemieslength; i++) {
                Entity e = enemies.get(i);
                if (e instanceof LivingEntity) {
                    EntityType friend = e.getType();
                    // The equals check limits the kill to the golem spawned by this call, so other
                    // iron golems nearby are untouched.
                    if (friend.equals(EntityType.IRON_GOLEM) && e.equals(C3P0)) {
                        ((LivingEntity) e).setHealth(0);
                    }

                }
            }

        // Returning false for any other command makes Bukkit show that command's usage message.
        return true; }else
        return false;
    }
}
