/*
 * Tests the C3P0 and the droideka by running scripted server sessions through RobesIT.seeded,
 * whose fixed seed makes entity ids predictable, and then searching the transcript with contains.
 * Every test starts from one of two prefixes: one puts Luke online and builds a C3P0, the other
 * has him spawn a droideka. The test then adds commands that read back blocks, entities or
 * messages.
 */
package me.rentador.starwars;

import static me.rentador.starwars.RobesIT.LUKE;
import static me.rentador.starwars.RobesIT.seeded;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The jobs of NewStarwarsListener for C3P0 and the droideka.
public class DroidsIT {
	// Luke builds a C3P0 at 3 4 0, its arms east and west.
	static final String C3P0 = LUKE + "setblock GOLD_BLOCK 3 4 0\nsetblock FENCE 4 5 0\nsetblock FENCE 2 5 0\nplace Luke GOLD_BLOCK 3 5 0\n";
	// Luke spawns a droideka at 0 5 5, the block 5 ahead of him.
	static final String DROIDEKA = LUKE + "craft Luke 1\nclick Luke right air\ntick 2\n";

	@Test
	public void c3p0IsBuiltOfGoldAndFences() throws Exception {
		// Right-clicking the gold base of the finished droid opens its inventory, and the creation
		// message, the placed head and the window must appear in that order.
		String out = seeded(C3P0 + "click Luke right block 3 4 0");
		assertTrue(out, out.contains("[Luke] C3P0 Created\n* block 3 5 0 world: GOLD_BLOCK:0\n[Luke] (opens C3P0 Inventory)"));
	}

	@Test
	public void c3p0ComesToTheBlockClickedTwice() throws Exception {
		// After two clicks on the same ground block, the droid stands with gold at 0 4 5 and a
		// fence at 0 5 4, and its old base spot is air.
		String out = seeded(C3P0 + "click Luke right block 0 3 5\nclick Luke right block 0 3 5\nblock 0 4 5\nblock 0 5 4\nblock 3 4 0");
		assertTrue(out, out.contains("block 0 4 5 world: GOLD_BLOCK:0\nblock 0 5 4 world: FENCE:0\nblock 3 4 0 world: AIR:0"));
	}

	@Test
	public void c3p0IsDismantledByBreakingItsBase() throws Exception {
		// Breaking the base also clears the head and the east arm, and the drops include a gold
		// block stack and a stack of two fences.
		String out = seeded(C3P0 + "break Luke 3 4 0\nblock 3 5 0\nblock 4 5 0\nentities");
		assertTrue(out, out.contains("block 3 5 0 world: AIR:0\nblock 4 5 0 world: AIR:0"));
		assertTrue(out, out.contains("DROPPED_ITEM ItemStack{GOLD_BLOCK x 1}"));
		assertTrue(out, out.contains("DROPPED_ITEM ItemStack{FENCE x 2}"));
	}

	@Test
	public void c3p0KeepsItsInventory() throws Exception {
		// The lever in slot 53 is still there after Luke closes the window, clicks another block
		// and opens the window again.
		String out = seeded(C3P0 + "click Luke right block 3 4 0\nclose Luke\nclick Luke right block 2 3 0\nclick Luke right block 3 4 0\nplayer Luke");
		assertTrue(out, out.contains("open: C3P0 Inventory: 53: LEVER x1 lore [Click to switch on/off C3P0]"));
	}

	@Test
	public void c3p0LeverSwitchesItOffAndOn() throws Exception {
		// The first click on slot 53 closes the window, is cancelled, and switches the droid off,
		// so the base stays at 3 4 0 while Luke moves. The second click switches it back on, and
		// the next move brings the base to 4 4 0.
		String out = seeded(C3P0 + "click Luke right block 3 4 0\nslot Luke 53\nmove Luke 1.5 4 0.5\nblock 3 4 0\n"
				+ "click Luke right block 3 4 0\nslot Luke 53\nmove Luke 2.5 4 0.5\nblock 4 4 0");
		assertTrue(out, out.contains("[Luke] (closes C3P0 Inventory)\n* InventoryClickEvent cancelled"));
		assertTrue(out, out.contains("block 3 4 0 world: GOLD_BLOCK:0"));
		assertTrue(out, out.contains("block 4 4 0 world: GOLD_BLOCK:0"));
	}

	@Test
	public void c3p0FollowsItsOwner() throws Exception {
		// Moving Luke to 1.5 4 0.5 shifts the droid one block east, from 3 4 0 to 4 4 0, with a
		// fence now at 4 5 -1.
		String out = seeded(C3P0 + "move Luke 1.5 4 0.5\nblock 3 4 0\nblock 4 4 0\nblock 4 5 -1");
		assertTrue(out, out.contains("block 3 4 0 world: AIR:0\nblock 4 4 0 world: GOLD_BLOCK:0\nblock 4 5 -1 world: FENCE:0"));
	}

	@Test
	public void droidekaShootsNearPlayersAndRollsToFarOnes() throws Exception {
		// The spawned droideka is a slab, a brick and an iron fence. Near Luke it fires an arrow;
		// after he moves 20 blocks away and a pig is spawned, ten ticks leave a brick at 0 4 7.
		// The arrow is numbered RobesIT.ID + 1.
		String out = seeded(DROIDEKA + "block 0 5 5\nblock 0 6 5\nblock -1 5 5\ntick 10\nmove Luke 0.5 4 25.5\nspawn PIG 1 4 6\ntick 10\nblock 0 4 7");
		assertTrue(out, out.contains("block 0 5 5 world: STEP:76\nblock 0 6 5 world: BRICK:0\nblock -1 5 5 world: IRON_FENCE:0"));
		assertTrue(out, out.contains("* #" + (RobesIT.ID + 1) + " ARROW hits GRASS at 0 3 0"));
		assertTrue(out, out.contains("block 0 4 7 world: BRICK:0"));
	}

	@Test
	public void droidekaDiesWhereItIsHit() throws Exception {
		// Once the droideka has rolled away, a left click on its block at 0 4 6 sets off a power 2
		// explosion there and leaves air.
		String out = seeded(DROIDEKA + "tick 10\nmove Luke 0.5 4 25.5\ntick 10\nclick Luke left block 0 4 6\ntick 10\nblock 0 4 6");
		assertTrue(out, out.contains("* explosion at world 0.00 4.00 6.00 yaw 0.0 pitch 0.0 power 2.0"));
		assertTrue(out, out.contains("block 0 4 6 world: AIR"));
	}

	@Test
	public void droidekaDiesWhenShot() throws Exception {
		// The spawned arrow takes id RobesIT.ID + 2, which the hit command then names.
		String out = seeded(DROIDEKA + "spawn ARROW 0.5 5.5 5.5\nhit " + (RobesIT.ID + 2) + "\ntick 10\nblock 0 5 5");
		assertTrue(out, out.contains("* explosion at world 0.00 5.00 5.00 yaw 0.0 pitch 0.0 power 2.0"));
		assertTrue(out, out.contains("block 0 5 5 world: AIR"));
	}
}
