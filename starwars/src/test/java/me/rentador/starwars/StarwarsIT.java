/*
 * Integration tests for the plugin's main class. Most pass lines to StandIn.run, which copies the
 * built jar into a new temp server folder, writes the lines and then stop to the console, and
 * returns everything printed. One test also reads the config and saves folder left behind, and one
 * supplies a hand-written server.properties. Expected strings include line breaks and slot or
 * recipe indexes, so they pin both the wording and the order of messages and items.
 */
package me.rentador.starwars;

import static me.rentador.starwars.StandIn.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

// The jobs of starwars.java: startup, recipes, /sw, /swrank.
public class StarwarsIT {
	@Test
	public void startupMakesFoldersAndConfigAndWorlds() throws Exception {
		File folder = Files.createTempDirectory("server").toFile();
		// No console lines at all: only startup and the final stop run, which is enough to produce
		// the folders, config and world messages.
		String out = run(folder);
		assertTrue(new File(folder, "plugins/starwars/saves").isDirectory());
		List<String> config = Files.readAllLines(new File(folder, "plugins/starwars/config.yml").toPath());
		// config.yml must have exactly 41 lines. Index 9 holds the 'Enable Force:' question and
		// the last two, 39 and 40, hold the flight speed question and its 2.0 answer.
		assertEquals(41, config.size());
		assertEquals("Enable Force:", config.get(9));
		assertEquals("Force Flight Speed:", config.get(39));
		assertEquals("2.0", config.get(40));
		assertTrue(out, out.contains("[INFO] Starwars enabled!"));
		// All four planet worlds must be prepared during startup.
		for (String world : new String[] { "Tatooine", "TMOEndor", "Kamino", "Space" }) assertTrue(out, out.contains("Preparing level \"" + world + "\""));
		assertTrue(out, out.contains("[INFO] Starwars disabled!"));
	}

	@Test
	public void theRecipesCraftTheirItems() throws Exception {
		// 'recipes' lists every recipe by index. Crafting 4 and then 27 must put the sword and the
		// chestplate in Luke's slots 0 and 1, in that order.
		String out = run("op Luke", "join Luke", "recipes", "craft Luke 4", "craft Luke 27", "player Luke");
		assertTrue(out, out.contains("\n29: WORKBENCH x1 lore [PreCraft a HyperspaceCore] <- [ww, ww, bb]"));
		// There is no entry 30, so 29 is the last recipe.
		assertFalse(out, out.contains("\n30: "));
		assertTrue(out, out.contains("4: DIAMOND_SWORD x1 DAMAGE_ALL=100 <- [bdb, bdb, iri] r=REDSTONE b=INK_SACK:4"));
		// Unlike the shaped entry 4 with its three-row grid, entry 27 lists six discs with no
		// grid.
		assertTrue(out, out.contains("27: DIAMOND_CHESTPLATE x1 PROTECTION_ENVIRONMENTAL=100 <-  RECORD_6 RECORD_7 RECORD_10 RECORD_12 RECORD_11 RECORD_5"));
		assertTrue(out, out.contains("inventory: 0: DIAMOND_SWORD x1 DAMAGE_ALL=100, 1: DIAMOND_CHESTPLATE x1 PROTECTION_ENVIRONMENTAL=100"));
	}

	@Test
	public void swAloneShowsTheCommands() throws Exception {
		assertTrue(run("sw").contains("[CONSOLE] Commands: give, tp, help"));
	}

	@Test
	public void swHelpPointsToTheFeatureList() throws Exception {
		String out = run("starwars help");
		assertTrue(out, out.contains("[CONSOLE] Go to for a feature list and help:\n[CONSOLE] http://dev.bukkit.org/server-mods/starwars/"));
	}

	@Test
	public void swGiveGivesEveryItem() throws Exception {
		String[] items = { "Blue_LightSaber", "Green_LightSaber", "Red_LightSaber", "Purple_LightSaber", "Blaster", "Sniper_Blaster", "Jump_Boots",
				"Speed_Jump_Boots", "JetPack", "NightVisionGoogles", "ThermalDetonator", "RocketLauncher", "BHleggings", "BHshoes", "CloneGlider",
				"JediBreather", "CloneRemote", "SeismicCharge", "MachineGun", "SpaceBeer", "Jedi_Robe", "Sith_Robe", "HyperCoreCraft", "Gungan_Shield",
				"Booma", "Flame_Thrower" };
		// One slot for join, one per item and one for the final player dump, hence items.length +
		// 2.
		String[] lines = new String[items.length + 2];
		lines[0] = "join Luke";
		for (int i = 0; i < items.length; i++) lines[i + 1] = "sw give Luke " + items[i];
		lines[lines.length - 1] = "player Luke";
		String out = run(lines);
		// Only slots 0, 1, 24 and 25 are checked. Slots 24 and 25 line up with the last two names,
		// Booma and Flame_Thrower, only if each of the 26 gives filled one slot in order.
		assertTrue(out, out.contains("0: DIAMOND_SWORD x1 DAMAGE_ALL=100, 1: IRON_SWORD x1 DAMAGE_ALL=100 DURABILITY=10"));
		assertTrue(out, out.contains("24: SLIME_BALL x1 lore [Electric Stun Grenade], 25: STONE_SPADE x1 DURABILITY=100\n"));
	}

	@Test
	public void swGiveTakesAnAmountAndRefusesWhatIsMissing() throws Exception {
		// The console tries a valid give with an amount, a give with no item, an unknown player
		// Leia and a bare give. Then non-op Han and op Luke each try to give Han a Blaster.
		String out = run("join Luke", "join Han", "op Luke", "sw give Luke Blaster 5", "sw give Luke", "sw give Leia Blaster", "sw give",
				"Han> /sw give Han Blaster", "Luke> /sw give Han Blaster", "player Luke", "player Han");
		// 'Blaster 5' from the console arrives as a single BOW stack of five.
		assertTrue(out, out.contains("inventory: 0: BOW x5 ARROW_INFINITE=1 ARROW_DAMAGE=100\n"));
		assertTrue(out, out.contains("[CONSOLE] Please provide an item name (blue_lightsaber, green_lightsaber,red_lightsaber,purple_lightsaber"));
		assertTrue(out, out.contains("[CONSOLE] Please provide an online player\n"));
		assertTrue(out, out.contains("[CONSOLE] /sw or /starwars give <player> <item> [amount]\n"));
		// The indented inventory line followed by effects belongs to the player dump that shows a
		// single bow. Together with the next check, no chat message is sent to Han.
		assertTrue(out, out.contains("  inventory: 0: BOW x1 ARROW_INFINITE=1 ARROW_DAMAGE=100\n  effects"));
		assertFalse(out, out.contains("[Han] "));
	}

	@Test
	public void swTpSendsToTheDefaultWorldAndRefusesWhatIsMissing() throws Exception {
		// Cases in order: full coordinates, nickname only, no nickname, unknown player, no
		// arguments, then Luke's own command.
		String out = run("join Luke", "sw tp Luke mine 5 6 7", "sw tp Luke mine", "sw tp Luke", "sw tp Leia mine", "sw tp", "Luke> /sw tp Luke mine");
		assertTrue(out, out.contains("* teleport Luke to world 5.00 6.00 7.00"));
		// With the nickname alone the target is 0 130 0.
		assertTrue(out, out.contains("* teleport Luke to world 0.00 130.00 0.00"));
		assertTrue(out, out.contains("[CONSOLE] Please provide a planet nickname (mine, tat, endo,kam)"));
		assertTrue(out, out.contains("[CONSOLE] Please provide an online player"));
		assertTrue(out, out.contains("[CONSOLE] /sw or /starwars tp <player> <planet nickname> [x] [y] [z]"));
		// split on '* teleport' yields one piece more than there are teleports, so exactly two
		// teleports happened: the two console commands that named a planet.
		assertEquals(2, out.split("\\* teleport").length - 1);
		File folder = Files.createTempDirectory("server").toFile();
		// This server.properties has no level-seed line, to show that 'mine' still resolves to the
		// world named world.
		Files.write(new File(folder, "server.properties").toPath(), "#Minecraft server properties\n#x\nmotd=A Minecraft Server\ngenerator-settings=\nallow-nether=true\nlevel-name=world\n".getBytes("UTF-8"));
		out = run(folder, "join Luke", "sw tp Luke mine 5 6 7");
		assertTrue(out, out.contains("* teleport Luke to world 5.00 6.00 7.00"));
	}

	@Test
	public void swrankSetsEveryRank() throws Exception {
		// The bare 'swrank Luke', sent after Clone, only asks for the rank. Normal then sets it
		// back.
		String out = run("join Luke", "swrank Luke Jedi", "swrank Luke Sith", "swrank Luke BountyHunter", "swrank Luke Clone", "swrank Luke",
				"swrank Luke Normal");
		// Each rank change prints one line to Luke and the matching line to the console directly
		// after it.
		for (String rank : new String[] { "a Jedi", "a Sith", "a Bounty Hunter", "a Clone", "Normal" }) {
			assertTrue(out, out.contains("[Luke] You are now " + rank + "\n[CONSOLE] Luke is now " + rank + "\n"));
		}
		// The rank query answers with the rank set just before it.
		assertTrue(out, out.contains("[CONSOLE] Luke is a Clone\n"));
	}

	@Test
	public void swrankShowsUsageAndErrors() throws Exception {
		// Cases: no arguments, a player with no rank yet, an unknown rank, an offline player with
		// a rank, and an offline player without one.
		String out = run("join Luke", "swrank", "swrank Luke", "swrank Luke Emperor", "swrank Leia Jedi", "swrank Leia");
		assertTrue(out, out.contains("[CONSOLE] Usage: /swrank <player> <rank> or /swrank <player> to see the rank.\n"));
		assertTrue(out, out.contains("[CONSOLE] \u00a77Clone: User always has the 8 basic troopers.\n[CONSOLE] Normal: No powerup\n"));
		// Luke has no rank yet, so the query prints the no-Class line and then the short usage.
		assertTrue(out, out.contains("[CONSOLE] Luke doesn't have a Class \n[CONSOLE] /swrank <player> [rank]\n"));
		assertTrue(out, out.contains("[CONSOLE] The rank can only be Jedi, Sith, BountyHunter (will be added without space), Clone or Normal\n"));
		assertTrue(out, out.contains("[CONSOLE] The Player has to be online and the rank can only be Jedi"));
		assertTrue(out, out.contains("[CONSOLE] The player the user has to be online\n"));
	}
}
