/*
 * Tests the gadgets with the ForcePowersIT helpers, so every run uses the same default answers and
 * mob ids follow the players in join order. Each gadget is an enchanted item, a sign or a block
 * arrangement, worked by clicks, moves or chat. HOLOGRAM is a shared opening that builds Luke a
 * hologram machine and has Han open and close its menu.
 */
package me.rentador.starwars;

import static me.rentador.starwars.ForcePowersIT.count;
import static me.rentador.starwars.ForcePowersIT.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The gear of NewStarwarsListener: clone remote, sound bomb, machine gun, drone, hologram, seat, beer.
public class GearIT {
	/**
	 * Four iron fences placed around the beacon Luke puts at 10 4 10 make the machine.
	 */
	static final String[] HOLOGRAM = { "op Luke", "op Han", "join Luke", "join Han", "setblock IRON_FENCE 10 4 9", "setblock IRON_FENCE 10 4 11",
			"setblock IRON_FENCE 9 4 10", "setblock IRON_FENCE 11 4 10", "place Luke BEACON 10 4 10", "click Han right block 10 4 10", "close Han" };

	/**
	 * Returns a new array holding first and then lines, and leaves both inputs unchanged; for
	 * example, the 11 HOLOGRAM lines plus 2 more give 13.
	 */
	static String[] with(String[] first, String... lines) {
		String[] all = java.util.Arrays.copyOf(first, first.length + lines.length);
		System.arraycopy(lines, 0, all, first.length, lines.length);
		return all;
	}

	@Test
	public void cloneRemoteSpawnsAndSendsTheLocator() throws Exception {
		// Each left click while wearing leggings at protection 100 spawns a farmer villager. In
		// the first run both farmers are found west of Luke after he clicks again facing yaw 90.
		// In the second run, once farmer 2 is killed, the next farmer is at 0 3 9, ahead of Luke
		// at yaw 0.
		String out = run("op Luke", "join Luke", "wear Luke LEATHER_LEGGINGS PROTECTION_ENVIRONMENTAL=100", "move Luke 0.5 4 0.5 0 10",
				"click Luke left air", "move Luke 0.5 4 0.5 90 10", "click Luke left air", "tick 60", "entities", "damage 2 CUSTOM 30",
				"click Luke left air", "click Luke left air", "entities");
		assertTrue(out, out.contains("#2 VILLAGER FARMER at world -8.00 4.00 1.00"));
		assertTrue(out, out.contains("#3 VILLAGER FARMER at world -9.00 3.00 0.00"));
		out = run("op Luke", "join Luke", "wear Luke LEATHER_LEGGINGS PROTECTION_ENVIRONMENTAL=100", "move Luke 0.5 4 0.5 0 10", "click Luke left air",
				"damage 2 CUSTOM 30", "click Luke left air", "click Luke left air", "entities");
		assertTrue(out, out.contains("#3 VILLAGER FARMER at world 0.00 3.00 9.00"));
	}

	@Test
	public void soundBombBurstsAndExplodesInRings() throws Exception {
		// A stone axe with DIG_SPEED 65, thrown at pitch 60, explodes just ahead at 0 3 1 and
		// leaves a firework. Within 40 ticks there are 17 explosions in all, reaching out to -12 3
		// 13, along with a large ball burst.
		String out = run("op Luke", "join Luke", "hold Luke STONE_AXE DIG_SPEED=65", "move Luke 0.5 4 0.5 0 60", "click Luke right air",
				"tick 10", "entities", "tick 30");
		assertTrue(out, out.contains("* explosion at world 0.00 3.00 1.00 yaw 0.0 pitch 0.0 power 2.0\n"));
		assertTrue(out, out.contains("#2 FIREWORK"));
		assertTrue(out, out.contains("* explosion at world -12.00 3.00 13.00"));
		assertEquals(out, 17, count(out, "* explosion at"));
		assertTrue(out, out.contains("* firework bursts at ") && out.contains(": [BALL_LARGE [#0000FF]]"));
	}

	@Test
	public void machineGunShootsEveryTickTillStopped() throws Exception {
		// With answer 16 set to true, a right click with a bow carrying ARROW_FIRE 12 starts the
		// gun and a second right click stops it. Arrow 4 is in the world, and no arrow 5 appears
		// in the ticks that follow.
		String out = run(16, "true", "op Luke", "join Luke", "hold Luke BOW ARROW_FIRE=12", "click Luke right air", "tick 29", "entities",
				"tick 3", "click Luke right air", "tick 5", "entities");
		assertTrue(out, out.contains("world world: clear, 1 entities"));
		assertTrue(out, out.contains("  #4 ARROW"));
		assertFalse(out, out.contains("#5 ARROW"));
	}

	@Test
	public void droneIsMadeSteeredViewedFiredAndDestroyed() throws Exception {
		// Moving next to a [DRONE] sign at 2 4 2 turns it into a dispenser drone at 4 4 3. A left
		// click fires it, and a right click puts Luke flying at the drone. Sneaking sends him back
		// to 0.5 4 0.5 and leaves air at 4 4 3.
		String out = run("op Luke", "join Luke", "sign Luke 2 4 2 |[DRONE]||", "move Luke 1.5 4 0.5", "move Luke 1.5 4 1.5", "block 2 4 2",
				"block 4 4 3", "click Luke left air", "click Luke right air", "tick 2", "player Luke", "click Luke right air", "sneak Luke",
				"block 4 4 3");
		assertTrue(out, out.contains("[Luke] Drone Created"));
		assertTrue(out, out.contains("block 2 4 2 world: AIR:0"));
		assertTrue(out, out.contains("block 4 4 3 world: DISPENSER:3"));
		assertTrue(out, out.contains("[Luke] Shooting\n* dispenser at world 4.00 4.00 3.00 yaw 0.0 pitch 0.0 fires ARROW"));
		assertTrue(out, out.contains("Luke: world 4.50 4.00 3.50 yaw 0.0 pitch 0.0, health 20, SURVIVAL, op, flying"));
		assertTrue(out, out.contains("* teleport Luke to world 0.50 4.00 0.50 yaw 0.0 pitch 0.0\n* Luke sneaks"));
		assertTrue(out, out.contains("block 4 4 3 world: AIR:3"));
		// Even when Luke never moved next to the sign, a right click followed by a sneak still
		// returns him, standing and sneaking, to 0.5 4 0.5.
		out = run("op Luke", "join Luke", "sign Luke 2 4 2 |[DRONE]||", "click Luke right air", "tick 2", "sneak Luke", "tick 2", "player Luke");
		assertTrue(out, out.contains("* teleport Luke to world 0.50 4.00 0.50 yaw 0.0 pitch 0.0\n* Luke sneaks\n"));
		assertTrue(out, out.contains("Luke: world 0.50 4.00 0.50 yaw 0.0 pitch 0.0, health 20, SURVIVAL, op, sneaking, velocity"));
	}

	@Test
	public void hologramShowsTheOwnerToWatchersTillBroken() throws Exception {
		// Luke's block 0 4 0 maps to 10 6 10 on the machine, so the stone at 1 5 1 is shown to Han
		// at 11 7 11, once for each of the two moves made before Han's second click. Breaking the
		// beacon leaves air and two entities.
		String out = run(with(HOLOGRAM, "setblock STONE 1 5 1", "move Luke 0.5 4 0.5 90 0", "move Luke 0.5 4 0.5 90 0", "entities",
				"click Han right block 10 4 10", "move Luke 0.5 4 0.5 90 0", "break Luke 10 4 10", "entities"));
		assertTrue(out, out.contains("[Luke] Hologram Machine Created"));
		assertEquals(out, 2, count(out, "[Han] (sees STONE:0 at 11 7 11)"));
		assertTrue(out, out.contains("  Luke at world 10.50 6.00 10.50 yaw 90.0 pitch 0.0"));
		assertTrue(out, out.contains("* block 10 4 10 world: AIR:0\nworld world: clear, 2 entities"));
	}

	@Test
	public void theChosenCallerChatsToWatchersInOtherWorlds() throws Exception {
		// Luke's menu lists the Jedi Luke and Leia, and slot 1 picks Leia. After Han opens the
		// machine, Han and Luke move to Space, and Leia's chat reaches the console, Han and Leia
		// herself, but not Luke.
		String out = run(with(HOLOGRAM, "join Leia", "swrank Luke Jedi", "swrank Leia Jedi", "click Luke right block 10 4 10", "player Luke", "slot Luke 1",
				"click Han right block 10 4 10", "move Han 0.5 70 0.5 0 0 Space", "move Luke 0.5 70 0.5 0 0 Space", "Leia> hi there"));
		assertTrue(out, out.contains("open: Communication Hologram: 0: STONE x1 \"Luke\", 1: STONE x1 \"Leia\"\n"));
		assertTrue(out, out.contains("[INFO] <Leia> hi there\n[Han] <Leia> hi there\n[Leia] <Leia> hi there"));
		assertFalse(out, out.contains("[Luke] <Leia>"));
	}

	@Test
	public void eachHologramMenuHandsOverItsOwnHologram() throws Exception {
		// Leia builds a second machine at 20 4 20. Han picks slot 3 in Luke's menu and Luke picks
		// slot 0 in Leia's, which closes Luke's window and is cancelled. Chewie's chat then
		// reaches Han in Space.
		String out = run(with(HOLOGRAM, "op Leia", "join Leia", "join Chewie", "setblock IRON_FENCE 20 4 19", "setblock IRON_FENCE 20 4 21",
				"setblock IRON_FENCE 19 4 20", "setblock IRON_FENCE 21 4 20", "place Leia BEACON 20 4 20", "click Han right block 10 4 10",
				"click Luke right block 20 4 20", "slot Han 3", "slot Luke 0", "click Han right block 10 4 10", "close Han",
				"move Han 0.5 70 0.5 0 0 Space", "Chewie> hi"));
		assertTrue(out, out.contains("[Luke] (closes Communication Hologram)\n* InventoryClickEvent cancelled"));
		assertTrue(out, out.contains("[Han] <Chewie> hi"));
	}

	@Test
	public void seatOnStairsAndStandUp() throws Exception {
		// Right-clicking the stairs seats Luke on arrow 3, the first entity after the two players.
		// His second click stands him up and removes the seat, leaving two entities and no event
		// error.
		String out = run("op Luke", "op Han", "join Luke", "join Han", "setblock WOOD_STAIRS 2 4 2", "click Luke right block 2 4 2",
				"click Han right block 2 4 2", "player Luke", "click Luke right block 2 4 2", "entities");
		assertTrue(out, out.contains("velocity 0.00,0.00,0.00, riding #3 ARROW"));
		assertTrue(out, out.contains("world world: clear, 2 entities"));
		assertFalse(out, out.contains("Could not pass event"));
	}

	@Test
	public void spaceBeerSwapsWordsTillWaterOrTime() throws Exception {
		// Drinking milk with DAMAGE_ALL 10 leaves an empty bucket and makes do and don't, and will
		// and won't, trade places in Luke's chat. Water ends the effect, and a second dose has
		// worn off after 1000 ticks.
		String out = run("op Luke", "join Luke", "hold Luke MILK_BUCKET DAMAGE_ALL=10", "click Luke right air", "player Luke",
				"Luke> I do like it and I will go, don't you think", "hold Luke WATER_BUCKET", "click Luke right air", "Luke> I do stay",
				"hold Luke MILK_BUCKET DAMAGE_ALL=10", "click Luke right air", "tick 1000", "Luke> I will stay");
		assertTrue(out, out.contains("  hand (slot 0): BUCKET x1"));
		assertTrue(out, out.contains("[Luke] <Luke> I don't like it and I won't go, do you think"));
		assertTrue(out, out.contains("[Luke] <Luke> I do stay"));
		assertTrue(out, out.contains("[Luke] <Luke> I will stay"));
	}
}
