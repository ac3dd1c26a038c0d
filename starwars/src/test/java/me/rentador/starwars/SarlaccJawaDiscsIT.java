/*
 * Integration tests that build console scripts from RobesIT's shared LUKE prefix and helpers, then
 * check the printed transcript for exact fragments. Each test adds its own commands to prefixes
 * such as PIT and JAWA. The fragments pin entity ids counted from RobesIT.ID, block data values
 * and damage lines, so a change in output wording or in spawn order breaks these tests.
 */
package me.rentador.starwars;

import static me.rentador.starwars.RobesIT.LUKE;
import static me.rentador.starwars.RobesIT.config;
import static me.rentador.starwars.RobesIT.run;
import static me.rentador.starwars.RobesIT.seeded;
import static me.rentador.starwars.RobesIT.times;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The jobs of NewStarwarsListener for Jawas, Sarlacc pits and gravity sources, Force discs.
public class SarlaccJawaDiscsIT {
	/**
	 * Places a [SANDPIT] sign at 5 4 0 and right-clicks it. The pit tests below start from this
	 * and then act on block 5 4 0.
	 */
	static final String PIT = LUKE + "sign Luke 5 4 0 |[SANDPIT]||\nclick Luke right block 5 4 0\n";
	// Luke in Tatooine's Jawa land, where a Jawa comes for him.
	static final String JAWA = LUKE + "move Luke 5.5 130 0.5 0 0 Tatooine\nmove Luke 5.5 130 0.5 0 0 Tatooine\ntick 20\n";
	/**
	 * Breaks block 5 4 5, the spot the disc test keeps refilling with setblock, so each break is
	 * another chance of a drop.
	 */
	static final String BREAK = "break Luke 5 4 5\n";

	@Test
	public void jawaStealsFromClosedChestsIntoHisOwn() throws Exception {
		// Luke stands at 100.5 150 on Tatooine with one chest beside him and another at 0 130 0.
		// The gold block between two fences is clicked and the inventory closed over and over, and
		// only the chest at 0 130 0 is read back.
		String out = seeded(LUKE + "move Luke 100.5 150 0.5 0 0 Tatooine\nsetblock CHEST 100 151 3 Tatooine\nsetblock CHEST 0 130 0 Tatooine\n"
				+ "setblock GOLD_BLOCK 100 148 -3 Tatooine\nsetblock FENCE 101 149 -3 Tatooine\nsetblock FENCE 99 149 -3 Tatooine\nplace Luke GOLD_BLOCK 100 149 -3\n"
				+ times(300, "click Luke right block 100 148 -3\nclose Luke\n") + "block 0 130 0 Tatooine");
		// A LEVER with lore followed by REDSTONE shows that items ended up in the chest at 0 130
		// 0. The REDSTONE count is left unchecked.
		assertTrue(out, out.contains("block 0 130 0 Tatooine: CHEST:0 holds 0: LEVER x1 lore [Click to switch on/off C3P0], 1: REDSTONE x"));
	}

	@Test
	public void jawaGuardHurtsNearPlayersAndGoesWhenTheyLeave() throws Exception {
		// Two entity listings bracket the moves: the first while Luke stands at 5.5, the last
		// after he walks out to x 60 and 61.
		String out = seeded(JAWA + "entities Tatooine\nmove Luke 5.5 130 0.5\nmove Luke 60.5 130 0.5\nmove Luke 61.5 130 0.5\nentities Tatooine");
		assertTrue(out, out.contains("#" + RobesIT.ID + " VILLAGER FARMER at Tatooine 4.80 130.00 0.00"));
		assertTrue(out, out.contains("* Luke takes 2.0 damage (CUSTOM), health 18.0"));
		// lastIndexOf keeps only the final listing, so the VILLAGER seen earlier does not count.
		// No villager may remain once Luke has left.
		assertFalse(out, out.substring(out.lastIndexOf("world Tatooine:")).contains("VILLAGER"));
	}

	@Test
	public void blockingWithALightsaberKeepsTheJawaOff() throws Exception {
		// Right-clicking air while holding the DAMAGE_ALL=100 diamond sword is the block. Stepping
		// back next to the Jawa must then print no damage line at all.
		String out = seeded(JAWA + "hold Luke DIAMOND_SWORD DAMAGE_ALL=100\nclick Luke right air\nmove Luke 5.5 130 0.5\nentities Tatooine");
		assertTrue(out, out.contains("VILLAGER FARMER at Tatooine"));
		assertFalse(out, out.contains("damage"));
	}

	@Test
	public void signsMakeSarlaccPitsAndGravitySources() throws Exception {
		String out = seeded(PIT + "sign Luke 7 4 0 |[GRAVITY]||\nclick Luke right block 7 4 0\nblock 5 4 0\nblock 7 4 0");
		assertTrue(out, out.contains("[Luke] Sarlacc pit made"));
		assertTrue(out, out.contains("[Luke] Gravity source made"));
		// The pit leaves SANDSTONE where its sign was and the gravity source leaves IRON_BLOCK.
		// Both lines are matched as one string, so the order of the two block queries matters.
		assertTrue(out, out.contains("block 5 4 0 world: SANDSTONE:0\nblock 7 4 0 world: IRON_BLOCK:0"));
	}

	@Test
	public void pitsAndGravityPullAndPitsHurtNextToThem() throws Exception {
		// The pit sign is at 4 4 0, east of Luke at 0.5 4 0.5, and the gravity sign is at 0 12 0
		// above him. The same move is sent eight times so that several pulls can act.
		String out = seeded(LUKE + "sign Luke 4 4 0 |[SANDPIT]||\nclick Luke right block 4 4 0\nsign Luke 0 12 0 |[GRAVITY]||\n"
				+ "click Luke right block 0 12 0\n" + times(8, "move Luke 0.5 4 0.5\n"));
		// First pull: x goes from 0.50 to 0.90, toward the pit at x 4.
		assertTrue(out, out.contains("* teleport Luke to world 0.50 4.10 0.50 yaw 0.0 pitch 0.0\n* teleport Luke to world 0.90 4.10 0.50"));
		// Once he is beside the pit at 3.10 4.80, the very next line is 2 damage.
		assertTrue(out, out.contains("* teleport Luke to world 3.10 4.80 0.50 yaw 0.0 pitch 0.0\n* Luke takes 2.0 damage (CUSTOM), health 18.0"));
		// split returns one piece more than the number of occurrences, so two pieces means exactly
		// one damage line.
		assertEquals(out, 2, out.split("takes").length);
	}

	@Test
	public void breakingAPitGivesTheSignBack() throws Exception {
		// After the break, the move is where a pull would have shown as a teleport. The test
		// expects the sign dropped at the pit and no teleport.
		String out = seeded(PIT + "break Luke 5 4 0\nmove Luke 0.5 4 0.5\nentities");
		assertTrue(out, out.contains("DROPPED_ITEM ItemStack{SIGN x 1} at world 5.00 4.00 0.00"));
		assertFalse(out, out.contains("teleport"));
	}

	@Test
	public void aSwordRemovesAPit() throws Exception {
		String out = seeded(PIT + "hold Luke IRON_SWORD\nclick Luke left block 5 4 0\nblock 5 4 0\nentities");
		assertTrue(out, out.contains("block 5 4 0 world: AIR:0"));
		assertTrue(out, out.contains("DROPPED_ITEM ItemStack{SIGN x 1}"));
	}

	@Test
	public void aProjectileRemovesAPit() throws Exception {
		// The arrow spawned above the pit is expected to take RobesIT.ID, so the dropped sign gets
		// the next id. The listing must no longer show an ARROW line with that id.
		String out = seeded(PIT + "spawn ARROW 5.5 4.5 0.5\nhit " + RobesIT.ID + "\nblock 5 4 0\nentities");
		assertTrue(out, out.contains("block 5 4 0 world: AIR:0"));
		assertTrue(out, out.contains("#" + (RobesIT.ID + 1) + " DROPPED_ITEM ItemStack{SIGN x 1}"));
		assertFalse(out, out.contains("  #" + RobesIT.ID + " ARROW"));
	}

	@Test
	public void brokenBlocksDropForceDiscs() throws Exception {
		// Leaves, grass, sand and log are placed and broken in turn at 5 4 5, inside times with a
		// count of 600, to give many chances of drops.
		String out = seeded(LUKE + times(600, "setblock LEAVES 5 4 5\n" + BREAK + "setblock GRASS 5 4 5\n" + BREAK + "setblock SAND 5 4 5\n" + BREAK
				+ "setblock LOG 5 4 5\n" + BREAK) + "entities");
		// Each of the four disc types must appear at least once as a dropped item.
		for (String disc : new String[] { "RECORD_6", "RECORD_7", "RECORD_10", "RECORD_11" }) {
			assertTrue(out, out.contains("DROPPED_ITEM ItemStack{" + disc + " x 1}"));
		}
	}

	@Test
	public void noDiscsWhenTheConfigSaysNo() throws Exception {
		// config sets the 'Find discs in the world?:' answer to false. The block still breaks to
		// AIR, so the absence of any RECORD means there was no drop, not that the break failed.
		String out = run(config("Find discs in the world?:", "false"), LUKE + times(600, "setblock LOG 5 4 5\n" + BREAK) + "entities");
		assertTrue(out, out.contains("* block 5 4 5 world: AIR:0"));
		assertFalse(out, out.contains("RECORD"));
	}
}
