/*
 * Integration tests for the listener. Each feeds a console script through StandIn.run and checks
 * the transcript, and for the droid also the save file left in the server folder. Force powers are
 * triggered by holding a disc from RECORD_6 to RECORD_10 and clicking a block or interacting with
 * Han. The droid and ship tests start from the R2 script, and r2 appends each test's own lines
 * after it so the droid always exists first. Their block checks use coordinates that follow from
 * the body at 5 4 5 facing Z+.
 */
package me.rentador.starwars;

import static me.rentador.starwars.StandIn.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

// The jobs of starwarslistener: Force powers on discs, lightsaber defend, craft check, boots, the R2 droid, its ships
// and the wireless dispenser. Luke is an op, Han is not; both join at 0.5 4 0.5 on the flat world (grass at y 3).
public class StarwarslistenerIT {
	// A droid facing "Z+": wool body at 5 4 5, iron bars at x 4 and 6 and z 6, then the slab on top
	static final String[] R2 = { "op Luke", "join Luke", "setblock WOOL:14 5 4 5", "setblock IRON_FENCE 4 4 5", "setblock IRON_FENCE 6 4 5",
			"setblock IRON_FENCE 5 4 6", "place Luke STEP 5 5 5" };

	/**
	 * Makes a new array with R2 first and the given lines after it. R2 itself is left unchanged,
	 * so every test can reuse it.
	 */
	static String[] r2(String... lines) {
		String[] all = Arrays.copyOf(R2, R2.length + lines.length);
		System.arraycopy(lines, 0, all, R2.length, lines.length);
		return all;
	}

	@Test
	public void lightningStrikesTheClickedBlock() throws Exception {
		// Right-clicking the grass at 3 3 0 while holding RECORD_8 strikes that block.
		String out = run("op Luke", "join Luke", "hold Luke RECORD_8", "click Luke right block 3 3 0");
		assertTrue(out, out.contains("* lightning effect at world 3.00 3.00 0.00"));
	}

	@Test
	public void lightningSetsAnEntityOnFire() throws Exception {
		// Han stands at 2.5 4 3.5. The strike lands at his block corner, 2.00 4.00 3.00, and he is
		// left burning for 100 while his health stays at 20.
		String out = run("op Luke", "join Luke", "join Han", "move Han 2.5 4 3.5", "hold Luke RECORD_8", "interact Luke Han", "player Han");
		assertTrue(out, out.contains("* lightning effect at world 2.00 4.00 3.00"));
		assertTrue(out, out.contains("health 20, SURVIVAL, velocity 0.00,0.00,0.00, burning 100"));
	}

	@Test
	public void chokeLiftsAPlayerToLukesLevelAndTakesThreeHearts() throws Exception {
		// Han starts at y 9 and ends at 2.00 5.00 3.00 with health 14, six points (three hearts)
		// below 20.
		String out = run("op Luke", "join Luke", "join Han", "move Han 2.5 9 3.5", "hold Luke RECORD_9", "interact Luke Han", "player Han");
		assertTrue(out, out.contains("* teleport Han to world 2.00 5.00 3.00"));
		assertTrue(out, out.contains("Han: world 2.00 5.00 3.00 yaw 0.0 pitch 0.0, health 14,"));
	}

	@Test
	public void mindTrickConfusesAPlayer() throws Exception {
		// Force off in the config, so NewStarwarsListener's mind trick does not give its own CONFUSION first
		File folder = StandIn.folder("true 2 Yes No false true true true false false false false false true true 1.0 false true true 2.0");
		// StandIn.folder writes each answer, split on spaces, as its own config line in this
		// order.
		String out = run(folder, "op Luke", "join Luke", "join Han", "hold Luke RECORD_10", "interact Luke Han", "player Han");
		// The confusion lasts 600 ticks at level 100.
		assertTrue(out, out.contains("effects: CONFUSION:600t-x100"));
	}

	@Test
	public void forcePowersOnBlocksNeedThePermission() throws Exception {
		// Han is not an op. He holds four discs in turn and right-clicks the same stone with each.
		String out = run("join Han", "setblock STONE 3 4 0", "hold Han RECORD_6", "click Han right block 3 4 0", "hold Han RECORD_7",
				"click Han right block 3 4 0", "hold Han RECORD_8", "click Han right block 3 4 0", "hold Han RECORD_9",
				"click Han right block 3 4 0", "block 3 4 0");
		// Three pieces from split mean exactly two refusals. The stone stays and no lightning
		// occurs.
		assertEquals(out, 3, out.split("\\[Han\\] You do not have permission!").length);
		assertTrue(out, out.contains("\nblock 3 4 0 world: STONE:0"));
		assertFalse(out, out.contains("lightning"));
	}

	@Test
	public void lightsaberDefendIgnoresHitsForLong() throws Exception {
		// Right-clicking air starts the defend. The first 3-damage hit lands, and a second hit 20
		// ticks later is ignored.
		String out = run("op Luke", "join Luke", "hold Luke DIAMOND_SWORD DAMAGE_ALL=100", "click Luke right air", "damage Luke ENTITY_ATTACK 3",
				"tick 20", "damage Luke ENTITY_ATTACK 3");
		// The two damage lines must be adjacent, so no other damage line may come between them.
		assertTrue(out, out.contains("* Luke takes 3.0 damage (ENTITY_ATTACK), health 17.0\n* Luke takes no damage (ENTITY_ATTACK, still hurt)"));
	}

	@Test
	public void craftCheckRefusesWhoMayNotCraft() throws Exception {
		// Han's craft is cancelled and the next line is Luke's successful craft. Han's inventory
		// stays empty.
		String out = run("op Luke", "join Luke", "join Han", "craft Han 4", "craft Luke 4", "player Han");
		assertTrue(out, out.contains("* CraftItemEvent cancelled\n* Luke crafts DIAMOND_SWORD x1 DAMAGE_ALL=100"));
		assertTrue(out, out.contains("inventory: empty"));
	}

	@Test
	public void bootsGiveJumpAndDiamondBootsSpeed() throws Exception {
		// Each player puts on boots and then steps to 1.5 4 0.5.
		String out = run("join Luke", "join Han", "wear Luke DIAMOND_BOOTS DURABILITY=100", "wear Han IRON_BOOTS DURABILITY=100",
				"move Luke 1.5 4 0.5", "move Han 1.5 4 0.5", "player Luke", "player Han");
		// Diamond boots add SPEED at level 10 on top of JUMP at level 5, both for 100 ticks. Iron
		// boots give only the jump.
		assertTrue(out, out.contains("effects: JUMP:100t-x5 SPEED:100t-x10"));
		assertTrue(out, out.contains("effects: JUMP:100t-x5\n"));
	}

	@Test
	public void forceBootsStopFallDamage() throws Exception {
		// Luke wears the Jump_Boots from sw give, in slot 0. Han wears diamond boots without the
		// DURABILITY=100 enchantment, and only Han takes the 5 fall damage.
		String out = run("join Luke", "join Han", "sw give Luke Jump_Boots", "wear Luke slot 0", "wear Han DIAMOND_BOOTS", "damage Luke FALL 5",
				"damage Han FALL 5");
		assertTrue(out, out.contains("* Luke takes no damage (FALL)"));
		assertTrue(out, out.contains("* Han takes 5.0 damage (FALL), health 15.0"));
	}

	@Test
	public void slabOnBarsBuildsAnR2AndSavesIt() throws Exception {
		File folder = Files.createTempDirectory("server").toFile();
		String out = run(folder, R2);
		assertTrue(out, out.contains("[Luke] You created an Astromech Droid!"));
		// The save is named after the player object's string form and holds six lines: '100 ' with
		// a trailing space, true, the facing Z+, then the body's x, y and z, 5 4 5.
		assertEquals(Arrays.asList("100 ", "true", "Z+", "5", "4", "5"),
				Files.readAllLines(new File(folder, "plugins/starwars/saves/CraftPlayer{name=Luke}.DAT").toPath()));
	}

	@Test
	public void droidStepsOnAndTurnsAsLukeWalks() throws Exception {
		// After Luke's step the wool is at 5 4 6, one block further in z, with the slab above it
		// and a bar at 6 4 6. The old body spot now reads IRON_FENCE with the wool's data value
		// 14.
		String out = run(r2("move Luke 1.5 4 0.5", "block 5 4 5", "block 5 4 6", "block 5 5 6", "block 6 4 6"));
		assertTrue(out, out.contains("\nblock 5 4 5 world: IRON_FENCE:14\nblock 5 4 6 world: WOOL:14\nblock 5 5 6 world: STEP:0\nblock 6 4 6 world: IRON_FENCE:0"));
	}

	@Test
	public void droidAndShipNeedRoomAndOneBlock() throws Exception {
		// With stone at 5 5 7, Luke's step is refused because the droid's way is blocked, and an
		// iron block click is refused for lack of room. After the stone is cleared, holding a
		// stack of two gets only a Beep, and the body stays at 5 4 5.
		String out = run(r2("setblock STONE 5 5 7", "move Luke 1.5 4 0.5", "hold Luke IRON_BLOCK", "click Luke right block 5 4 5",
				"setblock AIR 5 5 7", "hold Luke IRON_BLOCK 2", "click Luke right block 5 4 5", "block 5 4 5"));
		assertTrue(out, out.contains("[Luke] There is something in your Droid's way"));
		assertTrue(out, out.contains("[Luke] There is not enough room to make a ship"));
		assertTrue(out, out.contains("[Luke] <R2> Beep!\nblock 5 4 5 world: WOOL:14"));
	}

	@Test
	public void breakingTheDroidForgetsIt() throws Exception {
		File folder = Files.createTempDirectory("server").toFile();
		// Breaking the body deletes the save. Luke's later step moves nothing, so 5 4 6 keeps the
		// bar that R2 placed.
		String out = run(folder, r2("break Luke 5 4 5", "move Luke 1.5 4 0.5", "block 5 4 6"));
		assertFalse(out, new File(folder, "plugins/starwars/saves/CraftPlayer{name=Luke}.DAT").exists());
		assertTrue(out, out.contains("\nblock 5 4 6 world: IRON_FENCE:0"));
	}

	@Test
	public void ironBlockMakesASimpleStarfighter() throws Exception {
		// Luke is teleported to 6 5 6. The body rises to 5 5 5, wool appears at 6 5 7 and glass at
		// 7 6 6, and the iron block is taken from his hand.
		String out = run(r2("hold Luke IRON_BLOCK", "click Luke right block 5 4 5", "block 5 5 5", "block 6 5 7", "block 7 6 6", "player Luke"));
		assertTrue(out, out.contains("[Luke] Making simple starfighter\n* teleport Luke to world 6.00 5.00 6.00"));
		assertTrue(out, out.contains("\nblock 5 5 5 world: WOOL:14\nblock 6 5 7 world: WOOL:14\nblock 7 6 6 world: GLASS:0"));
		assertTrue(out, out.contains("hand (slot 0): nothing"));
	}

	@Test
	public void goldBlockMakesAnXWing() throws Exception {
		// X-Wing: Luke goes to 5 6 7 and the body to 5 6 5. Iron runs out to 5 5 15 and -6 4 5,
		// while 5 5 16, one block past it, stays air.
		String out = run(r2("hold Luke GOLD_BLOCK", "click Luke right block 5 4 5", "block 5 6 5", "block 5 5 15", "block 5 5 16", "block -6 4 5"));
		assertTrue(out, out.contains("[Luke] Making X-Wing\n* teleport Luke to world 5.00 6.00 7.00"));
		assertTrue(out, out.contains("\nblock 5 6 5 world: WOOL:14\nblock 5 5 15 world: IRON_BLOCK:0\nblock 5 5 16 world: AIR:0\nblock -6 4 5 world: IRON_BLOCK:0"));
	}

	@Test
	public void diamondBlockMakesAStarfighter() throws Exception {
		// The starfighter puts Luke at the same spot as the simple one but adds wool at 5 7 2 and
		// iron out to 5 5 10.
		String out = run(r2("hold Luke DIAMOND_BLOCK", "click Luke right block 5 4 5", "block 5 5 5", "block 5 7 2", "block 5 5 10"));
		assertTrue(out, out.contains("[Luke] Making starfighter\n* teleport Luke to world 6.00 5.00 6.00"));
		assertTrue(out, out.contains("\nblock 5 5 5 world: WOOL:14\nblock 5 7 2 world: WOOL:14\nblock 5 5 10 world: IRON_BLOCK:0"));
	}

	@Test
	public void clickingTheDroidInTheShipTakesTheShipApart() throws Exception {
		// Clicking the body inside the ship at 5 5 5 undoes the ship. The droid is back at 5 4 5
		// with STEP:14 above it, the hull at 6 5 7 is air, and the iron block returns to slot 0.
		String out = run(r2("hold Luke IRON_BLOCK", "click Luke right block 5 4 5", "click Luke right block 5 5 5", "block 5 4 5",
				"block 5 5 5", "block 6 5 7", "player Luke"));
		assertTrue(out, out.contains("[Luke] Removing ship..."));
		assertTrue(out, out.contains("\nblock 5 4 5 world: WOOL:14\nblock 5 5 5 world: STEP:14\nblock 6 5 7 world: AIR"));
		assertTrue(out, out.contains("inventory: 0: IRON_BLOCK x1"));
		// Same for the X-Wing, whose body sits at 5 6 5. Three of its hull blocks must read air
		// right after the removal message.
		out = run(r2("hold Luke GOLD_BLOCK", "click Luke right block 5 4 5", "click Luke right block 5 6 5", "block 5 5 15", "block 5 6 13", "block -6 4 5"));
		assertTrue(out, out.contains("[Luke] Removing ship...\nblock 5 5 15 world: AIR:0\nblock 5 6 13 world: AIR:0\nblock -6 4 5 world: AIR:0"));
	}

	@Test
	public void shipBlocksCannotBeBrokenByTheirOwner() throws Exception {
		// The bar at 4 4 5 is now part of Luke's ship, so his break is cancelled and the block
		// stays IRON_BLOCK.
		String out = run(r2("hold Luke IRON_BLOCK", "click Luke right block 5 4 5", "break Luke 4 4 5"));
		assertTrue(out, out.contains("* BlockBreakEvent cancelled\n* block 4 4 5 world: IRON_BLOCK:0"));
	}

	@Test
	public void wirelessDispenserFiresAndIsEmptiedByClickingIt() throws Exception {
		// Two right-clicks on the grass at 2 3 0 fire the dispenser at 0 5 1. Its contents are
		// read, it is clicked directly, and it is read again. A last click on plain stone at 0 5
		// -1 must not throw.
		String out = run("join Luke", "setblock DISPENSER:3 0 5 1", "click Luke right block 2 3 0", "click Luke right block 2 3 0",
				"block 0 5 1", "click Luke right block 0 5 1", "block 0 5 1", "setblock STONE 0 5 -1", "click Luke right block 0 5 -1");
		assertTrue(out, out.contains("[Luke] Firing!\n* dispenser at world 0.00 5.00 1.00 yaw 0.0 pitch 0.0 fires ARROW"));
		// The contents before and after the direct click are both pinned slot by slot, so any
		// change in how arrows are stocked or taken out shows here.
		assertTrue(out, out.contains("\nblock 0 5 1 world: DISPENSER:3 holds 0: ARROW x64, 1: ARROW x63"));
		assertTrue(out, out.contains("\nblock 0 5 1 world: DISPENSER:3 holds 2: ARROW x62"));
		assertFalse(out, out.contains("ClassCastException"));
	}
}
