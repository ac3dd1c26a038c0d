/*
 * Sets up a Bukkit plugin. On enable it starts metrics, loads a line-based settings file into
 * static question/answer fields and registers two listeners. It then adds shaped recipes for
 * renamed and heavily enchanted gear, creates folders and a default settings file, builds four
 * custom worlds and records the server's main world for starwarslistener. The settings file has
 * one header line followed by alternating label and value lines, and readconfig copies those lines
 * in order into the static fields. Player commands spawn a temporary iron golem, print help or
 * teleport the player to a custom world, then remove the golem.
 */
package me.rentador.starwars;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit calls onEnable and onDisable on this class and routes this plugin's commands to
 * onCommand.
 */
public class starwars extends JavaPlugin { 

    /**
     * Writes to the shared logger named Minecraft rather than to the plugin's own getLogger().
     */
    Logger Log = Logger.getLogger("Minecraft");
    /**
     * readconfig fills these static settings. Each question field holds a label line and the
     * answer field after it holds that label's value, in file order. With the default file,
     * question/answer hold Glowing lightsabers / true and question8/answer8 hold Display Class /
     * false. Until a file is read they keep their single-space initial values.
     */
    public static String question = " " ;
    public static String answer = " ";
    public static String question1 = " " ;
    public static String answer1 = " ";
    public static String question2 = " " ;
    public static String answer2 = " ";
    public static String question3 = " " ;
    public static String answer3 = " ";
    public static String question4 = " " ;
    public static String answer4 = " ";
    public static String question5 = " " ;
    public static String answer5 = " ";
    public static String question6 = " " ;
    public static String answer6 = " ";
    public static String question7 = " " ;
    public static String answer7 = " ";
    public static String question8 = " " ;
    public static String answer8 = " ";
    public static String question9 = " " ;
    /**
     * readconfig stops at answer8, so the pairs from question9 on keep their initial values, and
     * answer9 stays false.
     */
    public static String answer9 = "false";
    public static String question10 = " " ;
    public static String answer10 = " ";
    public static String question11 = " " ;
    public static String answer11 = " "; 


    @Override
    public void onEnable(){
        Log.info("Starwars enabled!");
        
         // If metrics fails to start, only usage reporting is skipped: the exception is dropped
         // and enabling continues.
         try
         {
             Metrics metrics = new Metrics(this);
             metrics.start();
         } catch (IOException e) {
         }
         
    
        // This loads the settings if the file already exists. On a first run there is no file yet,
        // so the fields keep their defaults until ellmakeconfig writes the file and reads it again
        // further down.
        try 
        {
            readconfig();
        }
        catch (IOException e)
        {

        }

      
        // Both listener classes get events through this plugin's registration. starwarslistener
        // also receives the default world that worldsetup stores at the end of this method.
        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents(new starwarslistener(), this); 
        manager.registerEvents(new NewStarwarsListener(), this); 
        
        // Each block below builds one result item, names and enchants it, binds it to a shaped
        // recipe and adds that recipe to the server. addUnsafeEnchantment skips the normal level
        // cap, which is what allows Sharpness 100.
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD,1);//new 1 sword
        sword = Setname(sword,ChatColor.BLUE + "Blue Lightsaber", " "); 
        sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,100); //lots of sharpness
        // Shape rows run top to bottom. This pattern puts dye in both outer columns of the top two
        // rows, diamond blocks down the middle, and iron, redstone, iron along the bottom. The
        // recipe result is a copy of the prepared sword, so later changes to sword would not reach
        // the recipe.
        ShapedRecipe LS = new ShapedRecipe(new ItemStack(sword)).shape(new String[]{"bdb","bdb","iri"})
                .setIngredient('d', Material.DIAMOND_BLOCK) //d is a diamond block
                .setIngredient('i',Material.IRON_INGOT)
                .setIngredient('r', Material.REDSTONE)
                .setIngredient('b', Material.INK_SACK, 15- DyeColor.BLUE.getData()); //b is blue dye
        getServer().addRecipe(LS);
        
        // The green and red sabers reuse the blue shape and differ only in base sword, dye and
        // Unbreaking level (10 for green, 50 for red). The three saber recipes are therefore told
        // apart only by dye color.
        ItemStack Gsword = new ItemStack(Material.IRON_SWORD,1);//new 1 sword
        Gsword = Setname(Gsword, ChatColor.GREEN + "Green Lightsaber", " "); 
        Gsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,100);
        Gsword.addUnsafeEnchantment(Enchantment.DURABILITY,10);
        ShapedRecipe GLS = new ShapedRecipe(new ItemStack(Gsword)).shape(new String[]{"bdb","bdb","iri"})
                .setIngredient('d', Material.DIAMOND_BLOCK)
                .setIngredient('i',Material.IRON_INGOT)
                .setIngredient('r', Material.REDSTONE)
                .setIngredient('b', Material.INK_SACK, 15- DyeColor.GREEN.getData());
        getServer().addRecipe(GLS);
        
        ItemStack Rsword = new ItemStack(Material.GOLD_SWORD,1);//new 1 sword
        Rsword = Setname(Rsword, ChatColor.RED + "Red Lightsaber", ""); 
        Rsword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL,100);
        Rsword.addUnsafeEnchantment(Enchantment.DURABILITY,50);
        ShapedRecipe RLS = new ShapedRecipe(new ItemStack(Rsword)).shape(new String[]{"bdb","bdb","iri"})
                .setIngredient('d', Material.DIAMOND_BLOCK)
                .setIngredient('i',Material.IRON_INGOT)
                .setIngredient('r', Material.REDSTONE)
                .setIngredient('b', Material.INK_SACK, 15- DyeColor.RED.getData() );
        getServer().addRecipe(RLS);
        
        ItemStack bow = new ItemStack(Material.BOW,1);
        bow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE,1);
        bow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE,100);
        bow = Setname(bow, "Blaster Rifle", "");
        // Letters with no setIngredient call, such as a here, have no item bound, so only the i
        // cells (iron blocks) and the r cell (redstone) name an item.
        ShapedRecipe BR = new ShapedRecipe(new ItemStack(bow)).shape(new String[]{"aaa","iri","aai"}) 
                .setIngredient('r', Material.REDSTONE)
                .setIngredient('i',Material.IRON_BLOCK);
        getServer().addRecipe(BR);
        
        ItemStack sbow = new ItemStack(Material.BOW,1);
        sbow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE,1);
        sbow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE,120);
        sbow = Setname(sbow, "Sniper Blaster Rifle", "");
        // Same layout as the blaster rifle except for glass in the top middle slot, which yields
        // the Power 120 bow instead of Power 100.
        ShapedRecipe SBR = new ShapedRecipe(new ItemStack(sbow)).shape(new String[]{"aga","iri","aai"}) 
                .setIngredient('r', Material.REDSTONE)
                .setIngredient('i',Material.IRON_BLOCK)
                .setIngredient('g',Material.GLASS);
        getServer().addRecipe(SBR);
        
        ItemStack boots = new ItemStack(Material.IRON_BOOTS,1);
        boots.addUnsafeEnchantment(Enchantment.DURABILITY,100);
        boots = Setname(boots, "Jump Force Boots", "");
        // Iron, diamond, iron in each of the two lower rows, under an unbound top row. The diamond
        // boots below use the same layout with six diamonds.
        ShapedRecipe FB = new ShapedRecipe(new ItemStack(boots)).shape(new String[]{"aaa","idi","idi"}) 
                .setIngredient('d', Material.DIAMOND)
                .setIngredient('i',Material.IRON_INGOT);
        getServer().addRecipe(FB);
        
        ItemStack bootss = new ItemStack(Material.DIAMOND_BOOTS,1);
        bootss.addUnsafeEnchantment(Enchantment.DURABILITY,100);
        bootss = Setname(bootss, "Speed & Jump Force Boots", "");
        ShapedRecipe FFB = new ShapedRecipe(new ItemStack(bootss)).shape(new String[]{"aaa","ddd","ddd"}) 
                .setIngredient('d', Material.DIAMOND);
        getServer().addRecipe(FFB);
        
        
        ItemStack JetPackItem = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
        JetPackItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
        JetPackItem = Setname(JetPackItem, "Jetpack", "");
        // Gunpowder goes by its material name SULPHUR here, and the A in the top middle has no
        // ingredient.
        ShapedRecipe JetPack = new ShapedRecipe(new ItemStack(JetPackItem)).shape(new String[]{"IAI","IRI","GIG"})
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('R', Material.REDSTONE)
                .setIngredient('G', Material.SULPHUR);
        getServer().addRecipe(JetPack);
        
        ItemStack NightVisionGogglesItem = new ItemStack(Material.CHAINMAIL_HELMET, 1);
        NightVisionGogglesItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
        NightVisionGogglesItem = Setname(NightVisionGogglesItem, "Night Vision Goggles", "");
        // A two-row shape, so the pattern is 3 wide and 2 tall: three iron ingots over glass,
        // redstone, glass.
        ShapedRecipe NightVisionGoggles = new ShapedRecipe(new ItemStack(NightVisionGogglesItem)).shape(new String[]{"III","GRG"}) 
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('R', Material.REDSTONE)
                .setIngredient('G', Material.GLASS);
        getServer().addRecipe(NightVisionGoggles);
        
        // The thermal detonator and rocket launcher results get only Unbreaking 100 and are not
        // passed through Setname, so they keep the tool's default name.
        ItemStack ThermalDetonatorItem = new ItemStack(Material.STONE_SPADE, 1);
        ThermalDetonatorItem.addUnsafeEnchantment(Enchantment.DURABILITY,100);
        ShapedRecipe ThermalDetonator = new ShapedRecipe(new ItemStack(ThermalDetonatorItem)).shape(new String[]{"III","ITI","III"}) 
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('T', Material.TNT);
        getServer().addRecipe(ThermalDetonator);
        
        ItemStack RocketLauncherItem = new ItemStack(Material.STONE_HOE, 1);
        RocketLauncherItem.addUnsafeEnchantment(Enchantment.DURABILITY,100);
        ShapedRecipe RocketLauncher = new ShapedRecipe(new ItemStack(RocketLauncherItem)).shape(new String[]{"aFa","aIa","GIG"}) 
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('F', Material.FEATHER)
                .setIngredient('G', Material.SULPHUR);
        getServer().addRecipe(RocketLauncher);
        
        // The trousers and shoes below are likewise not renamed and get Protection 100.
        ItemStack BHtrousers = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
        BHtrousers.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
        ShapedRecipe BHtrousersrecipe = new ShapedRecipe(new ItemStack(BHtrousers)).shape(new String[]{"III","IRI","ItI"}) 
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('R', Material.REDSTONE)
                .setIngredient('t', Material.TNT);
        getServer().addRecipe(BHtrousersrecipe);
        
        ItemStack BHSHOES = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
        BHSHOES.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
        ShapedRecipe BHSHOESrecipe = new ShapedRecipe(new ItemStack(BHSHOES)).shape(new String[]{"IDI","IRI"}) 
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('R', Material.REDSTONE)
                .setIngredient('D', Material.DIAMOND);
        getServer().addRecipe(BHSHOESrecipe);
        
        ItemStack CGlider = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
        CGlider.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,45);
        CGlider = Setname(CGlider,  "" + ChatColor.BOLD + "Clone Glider", ""); 
        // A single-row recipe, so iron, redstone, iron placed in one row crafts the glider. The
        // name is bold with no color code.
        ShapedRecipe CGliderrecipe = new ShapedRecipe(new ItemStack(CGlider)).shape(new String[]{"IRI"}) 
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('R', Material.REDSTONE);
        getServer().addRecipe(CGliderrecipe);
        
        
        ItemStack JediBreatherItem = new ItemStack(Material.DIAMOND_HELMET, 1);
        JediBreatherItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,50);
        JediBreatherItem = Setname(JediBreatherItem, "Jedi Breather", ""); 
        // Sponge sits in the four corners and iron, redstone, iron runs across the middle row. The
        // unbound A leaves the top and bottom middle cells empty.
        ShapedRecipe JediBreatherRecipe = new ShapedRecipe(new ItemStack(JediBreatherItem)).shape(new String[]{"ASA","IRI","ASA"}) 
                .setIngredient('I', Material.IRON_INGOT)
                .setIngredient('R', Material.REDSTONE)
                .setIngredient('S', Material.SPONGE);
        getServer().addRecipe(JediBreatherRecipe);
        
        
        ItemStack CloneRemoteItem = new ItemStack(Material.LEATHER_LEGGINGS, 1);
        CloneRemoteItem.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,100);
        CloneRemoteItem = Setname(CloneRemoteItem, "Clone Remote", ""); 
        // Leather fills the outer ring except the bottom middle cell, which the unbound a leaves
        // empty, with redstone in the center.
        ShapedRecipe CloneRemoteRecipe = new ShapedRecipe(new ItemStack(CloneRemoteItem)).shape(new String[]{"lll","lrl","lal"}) 
                .setIngredient('l', Material.LEATHER)
                .setIngredient('r', Material.REDSTONE);
        getServer().addRecipe(CloneRemoteRecipe);
     
        
        try
        {
            // Java resolves relative paths against user.dir, so these absolute paths name the same
            // files as the relative path in readconfig.
            String defdir =   System.getProperty("user.dir");
            ellmakeFolder(defdir + "/plugins/starwars");
            ellmakeFolder(defdir + "/plugins/starwars/saves");
            ellmakeconfig(defdir + "/plugins/starwars/" + "config.yml");
        } 
        catch (IOException e)
        {

        }
        
        // Each world is created, or loaded if it already exists, with its own chunk generator. The
        // populators are then added to the loaded world's list, which is why getWorld must find
        // the world just created.
        Bukkit.createWorld(new WorldCreator("Tatooine").generator(new Generator())); 
        Bukkit.getWorld("Tatooine").getPopulators().add(new TatPop());
        Bukkit.createWorld(new WorldCreator("TMOEndor").generator(new EndorGenerator()));
        Bukkit.getWorld("TMOEndor").getPopulators().add(new EndorPopulator());
        Bukkit.createWorld(new WorldCreator("Kamino").generator(new KaminoGenerator()));
        // Kamino is kept stormy. Thunder duration is in ticks, so 1,000,000,000 ticks at 20 per
        // second lasts about 578 days of server time.
        Bukkit.getWorld("Kamino").setStorm(true);
        Bukkit.getWorld("Kamino").setThunderDuration(1000000000);
        Bukkit.createWorld(new WorldCreator("Space").generator(new SpaceGenerator()));
        // Runs after the custom worlds are created. It only looks the world up by name, so a name
        // with no loaded world gives null.
        try
        { worldsetup(); }
        catch (IOException e) {}
 
        
    }
    
    
    @Override
    public void onDisable() { Log.info("Starwars disabled!"); }
    
    /**
     * mkdirs also creates every missing parent. It returns false instead of throwing when the
     * folder exists or cannot be made, so this body never throws the declared IOException.
     */
    public void ellmakeFolder(String ffolderName) throws IOException   // Does make folders
    {
        new File(ffolderName).mkdirs();
    }
    
    /**
     * Acts only when the file is missing, so an existing file is left untouched. It writes label
     * and value lines in exactly the order readconfig reads them, then calls readconfig to load
     * the new defaults.
     */
    public void ellmakeconfig(String filename) throws IOException     // Does make Config
    {
        if (!new File(filename).exists())
        {
            FileWriter writer = null;
    
            try
            {
                // Append mode makes no difference here, because the file was just checked to be
                // absent.
                writer = new FileWriter(filename, true);
                // Uses the platform line separator; readLine accepts \n, \r or \r\n, so the file
                // reads back on any system.
                String eol = System.getProperty("line.separator");
        
        
        
                // This first line is the header that readconfig skips without looking at its
                // content.
                writer.write("//Write below the questions" + eol);

                writer.write("Glowing lightsabers:"+ eol);
                writer.write("true" + eol);

           
                writer.write("Thermal Detonator and Rocket exlosion radius(0 for no explode):"+ eol);
                // readconfig stores this value as text in answer1, like every other value here;
                // nothing in this file parses it into a number.
                writer.write("2" + eol);

           
                writer.write("Can you do a lightsaber throw?"+ eol);
                writer.write("Yes" + eol);

          
                writer.write("Sneek to do jedi jump?"+ eol);
                writer.write("No" + eol);

           
                writer.write("Enable Force:"+ eol);
                writer.write("true" + eol);
         
                writer.write("Enable Bounty Hunters:"+ eol);
                writer.write("true" + eol);
         
                writer.write("Enable R2:"+ eol);
                writer.write("true" + eol);
         
                writer.write("Enable Weapons:"+ eol);
                writer.write("true" + eol);
         
                
                writer.write("Display Class:"+ eol);
                writer.write("false" + eol);

            
                writer.close();
           
            }
            catch (IOException e)
            { }
            
            
            // Reads back what was just written, so the static fields hold the defaults on a first
            // run. If writing failed, the file may be missing or short, and readconfig reads
            // whatever is there.
            readconfig();
        }
        
    }
    
    private void readconfig() throws IOException  // Does Read Config
    {
        // A relative path, resolved against the server's working directory.
        String ffName = "plugins/starwars/config.yml";
        if (new File(ffName).exists())
        {
            BufferedReader r = new BufferedReader(new FileReader(ffName));

            // Lines are consumed strictly in pairs after the header, so inserting or removing a
            // line in the file shifts every later value into the wrong field. If the file ends
            // early, readLine returns null and the remaining fields become null.
            r.readLine(); // skip the header line
            question = r.readLine();
            answer = r.readLine();
            question1 = r.readLine();
            answer1 = r.readLine();
            question2 = r.readLine();
            answer2 = r.readLine();
            question3 = r.readLine();
            answer3 = r.readLine();
            question4 = r.readLine();
            answer4 = r.readLine();
            question5 = r.readLine();
            answer5 = r.readLine();
            question6 = r.readLine();
            answer6 = r.readLine();
            question7 = r.readLine();
            answer7 = r.readLine();
            question8 = r.readLine();
            answer8 = r.readLine();
            
            r.close();
        }
    }
    
    
    /**
     * Returns the first line of a file under plugins/starwars, or null if the file is empty. A
     * missing file raises FileNotFoundException, which is an IOException.
     */
    public String CheckFolders(String fName) throws IOException    // Reads the first line of a plugin file
    {
        String ffName = "plugins/starwars/"+ fName;
        BufferedReader r = new BufferedReader(new FileReader(ffName));

        String line1 = r.readLine();
        r.close();
        return line1;
 
    }
     
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
        // Accepts both the starwars and sw names. Returning false for any other command lets
        // Bukkit print that command's usage text.
        if (cmd.getName().equalsIgnoreCase("starwars") || cmd.getName().equalsIgnoreCase("sw"))
        {
            // Console senders stop here, because the code below needs a player's location and
            // world.
            if (!(sender instanceof Player))
            {
                sender.sendMessage("This command can only be used by a player.");
                return true;
            }
            Player player = (Player) sender; 
           
            
            
            // The golem appears at the block the player is looking at, at most 3 blocks away. It
            // is spawned before the arguments are checked, so it appears on every player use,
            // including a bare /sw, and is removed at the end.
            Location C3P0LOC = player.getTargetBlock(null, 3).getLocation();
            Entity entity = player.getWorld().spawnEntity(C3P0LOC, EntityType.IRON_GOLEM);
            // With no arguments, only the greeting and a prompt are sent; args[0] is read only in
            // the else branch, so an empty array causes no index error.
            if (args.length < 1)
            {
                
                sender.sendMessage(ChatColor.GOLD + "Hello, I am C3P0, Human Cyborg relations. How can I help?");
                sender.sendMessage(ChatColor.YELLOW + "Please enter something after the initial command");
            }
            else
            {
                sender.sendMessage(ChatColor.GOLD + "Hello, I am C3P0, Human Cyborg relations. Here is your help:");
                // Words are matched case-insensitively. Any unrecognised word still gets the
                // greeting line, but no help and no teleport.
                if (args[0].equalsIgnoreCase("force"))
                {
                    sender.sendMessage(ChatColor.BLUE + "------------------Force help---------------------" );
                    sender.sendMessage(ChatColor.BLUE    + "There are many force powers in the starwars mod.To");
                    sender.sendMessage(ChatColor.BLUE    + "use any of them, you need the following discs," );
                    
                    sender.sendMessage(ChatColor.BLUE   + "Grip is disc C418-mal " );
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "To use, when holding the right disc, right click on what you want to move(mobs, players or blocks), and then right click again to the loction you like to re-place." );
                                       
                                       
                    sender.sendMessage(ChatColor.BLUE   + "Push is disc C418-mellohi " );
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Right click on the block or mob/player you want to push. It will move blocks in a 3/3 cross, the outer sides moving out, the inner one moving to move to one side. " );
                    
                                       
                    sender.sendMessage(ChatColor.BLUE   + "Lightning is disc C418-stal " );
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Simply right click the loction where you want to strike. Deals damage and sets the opponent on fire. " );
                    
                                       
                    sender.sendMessage(ChatColor.BLUE   + "Choke is disc C418-strand " );
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Simply right click on the player you would like to use force choke on.It will raise them one block off the floor. " );
                    
                    sender.sendMessage(ChatColor.BLUE   + "MindTrick is disc C418-ward " );
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Right Click on the player and they will have nausiating effects applied." );
                
                    sender.sendMessage(ChatColor.BLUE   + "Force jump- are enchanted iron boots " );
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Allows you to jump 5 blocks at once. See crafting recipies " );
                    
                    sender.sendMessage(ChatColor.BLUE   + "Force speed w/ jump- are enchanted Diamond boots " );
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Allows you to run 10 blocks at the time of 1 also you can jump 5 blocks at once for mobility sakes.See crafting recipies.");
                    
                    sender.sendMessage(ChatColor.BLUE   + "Lightsaber throw PRESS SHIFT");
                    sender.sendMessage(ChatColor.LIGHT_PURPLE + "Throws your Lightsaber dealing 2.5 hearts of damage to all surrounding mobs");
                    
                   
                    
                
                
                }
                
             // This Location is built for every argument, teleport or not. All three destinations
             // are x 0, z 0 at height 256, above the terrain.
             Location tat = new Location(Bukkit.getWorld("Tatooine"),   0, 256, 0);
            if (args[0].equalsIgnoreCase("tat"))
                    player.teleport(tat, PlayerTeleportEvent.TeleportCause.PLUGIN);
            
                
            if (args[0].equalsIgnoreCase("endo"))
            { Location endo = new Location(Bukkit.getWorld("TMOEndor"),   0, 256, 0); 
                player.teleport(endo); }
                
            if (args[0].equalsIgnoreCase("kam"))
            { Location kam = new Location(Bukkit.getWorld("Kamino"),   0, 256, 0); 
                player.teleport(kam); }
                
                
            }
       
            // The goodbye and the removal run on every player path. The golem is removed even
            // after the player has teleported to another world, because the entity reference is
            // still held.
            sender.sendMessage(ChatColor.GOLD + "Goodbye my companion!");
            entity.remove();
            return true;
        }
       return false; 
    }

    /**
     * Reads server.properties line by line until it finds the level-name entry, takes the text
     * after the equals sign as the main world name, and stores that world in starwarslistener's
     * static defaultworld. For example, level-name=world gives Bukkit.getWorld("world"). If the
     * file or the entry is missing, nothing is stored.
     */
    public void worldsetup() throws IOException
    {
        String ffName = "server.properties";
        if (new File(ffName).exists())
        {
            BufferedReader r = new BufferedReader(new FileReader(ffName));

            // find the line that holds level-name
            String worldline = r.readLine();
            while (worldline != null && !worldline.startsWith("level-name="))
            {
                worldline = r.readLine();
            }
            if (worldline != null)
            {
                // replaceAll takes a regex, but level-name= contains no special characters, so it
                // removes the literal prefix; any spaces around the name are kept.
                String world = worldline.replaceAll("level-name=", "");
                starwarslistener.defaultworld = Bukkit.getWorld(world);
            }
            
            r.close();
        }
    
    }
        /**
         * getItemMeta returns a copy, so the renamed meta has to be written back with setItemMeta.
         * The same stack is returned, so a caller's reassignment keeps the reference it already
         * had, enchantments included.
         */
        public ItemStack Setname(ItemStack item, String name, String description)
    {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
       
    }
      

    
}
