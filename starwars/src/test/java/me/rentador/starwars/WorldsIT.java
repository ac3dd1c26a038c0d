/*
 * Integration tests for the planet worlds and their populated features. Each test builds a server
 * folder with level-seed=123 through StandIn.folder, optionally with config answers, and then
 * checks block types, container contents and entities at fixed coordinates. All far-off
 * coordinates, such as 253258 on Tatooine or 235549 on TMOEndor, are the spots checked under that
 * seed. A null answer string leaves the config to be created at startup.
 */
package me.rentador.starwars;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

// The four worlds made by starwars.onEnable, the Jawa Cave and Sand House, /sw tp, and TatPop's and EndorPopulator's features.
public class WorldsIT {
	/**
	 * Used both to check that each world is made and that each is absent when the config says so.
	 */
	static final String[] WORLDS = { "Tatooine", "TMOEndor", "Kamino", "Space" };

	// A server folder with level-seed=123 (and config.yml answers, if any), run with the lines.
	static String run(String answers, String... lines) throws Exception {
		// Unlike StandIn.run(String...), this always writes level-seed=123, so placements repeat
		// from run to run.
		return StandIn.run(StandIn.folder(answers), lines);
	}

	static void has(String out, String... parts) {
		// Every part must appear somewhere in the output, in any order. The whole output is the
		// failure message.
		for (String part : parts) assertTrue(out, out.contains(part));
	}

	@Test
	public void theFourWorldsAreMadeWithTheirGround() throws Exception {
		String out = run(null, "block 5 129 5 Tatooine", "block 5 123 5 Tatooine", "block 5 130 5 Tatooine", "block 0 64 0 TMOEndor",
				"block 0 64 8 TMOEndor", "block 0 62 0 Kamino", "block 0 39 0 Kamino", "entities Kamino", "block 0 64 0 Space", "entities Space");
		for (String world : WORLDS) has(out, "[INFO] Preparing level \"" + world + "\"");
		// Tatooine is sand at y 129 over sandstone at y 123, with air at y 130. TMOEndor has grass
		// at 0 64 0 and sand at 0 64 8. Kamino has water at y 62 over a sand floor at y 39 and
		// starts in a storm. Space is empty air with no entities.
		has(out, "block 5 129 5 Tatooine: SAND:0", "block 5 123 5 Tatooine: SANDSTONE:0", "block 5 130 5 Tatooine: AIR:0",
				"block 0 64 0 TMOEndor: GRASS:0", "block 0 64 8 TMOEndor: SAND:0", "block 0 62 0 Kamino: STATIONARY_WATER:0",
				"block 0 39 0 Kamino: SAND:0", "world Kamino: storm, thunder in 1000000000, 0 entities", "block 0 64 0 Space: AIR:0",
				"world Space: clear, 0 entities");
		assertFalse(out, out.contains("SEVERE"));
	}

	@Test
	public void aWorldWhoseDeleteAnswerIsNotFalseIsNotMade() throws Exception {
		// With these answers, querying any of the four worlds reports that it does not exist, and
		// none is ever prepared.
		String out = run("true 2 Yes No true true true true false true true true true true true 1.0 false true true 2.0", "entities Tatooine", "entities TMOEndor", "entities Kamino", "entities Space");
		for (String world : WORLDS) {
			has(out, "! entities " + world + ": java.lang.IllegalArgumentException: no world " + world);
			assertFalse(out, out.contains("Preparing level \"" + world));
		}
	}

	@Test
	public void theJawaCaveStandsOnTatooineWithItsChest() throws Exception {
		String out = run(null, "block 0 130 0 Tatooine", "block -2 129 0 Tatooine", "block 0 134 3 Tatooine");
		// The cave chest at 0 130 0 starts empty. This is the chest the Jawa test expects to fill.
		has(out, "block 0 130 0 Tatooine: CHEST:0 holds empty", "block -2 129 0 Tatooine: SAND:0",
				"block 0 134 3 Tatooine: SANDSTONE:0");
	}

	@Test
	public void theSandHouseIsBuiltAt200_130_100() throws Exception {
		String out = run(null, "block 200 129 100 Tatooine", "block 200 130 100 Tatooine", "block 200 133 110 Tatooine", "block 209 131 100 Tatooine",
				"block 209 132 100 Tatooine", "block 209 133 100 Tatooine", "block 205 131 110 Tatooine", "block 218 136 126 Tatooine",
				"block 205 137 110 Tatooine");
		// Sand at y 129 lies under the sandstone floor at y 130, and two air blocks at x 209, y
		// 131 and 132, sit under sandstone at y 133.
		has(out, "block 200 129 100 Tatooine: SAND:0", "block 200 130 100 Tatooine: SANDSTONE:0", "block 200 133 110 Tatooine: SANDSTONE:0", "block 209 131 100 Tatooine: AIR:0",
				"block 209 132 100 Tatooine: AIR:0", "block 209 133 100 Tatooine: SANDSTONE:0", "block 205 131 110 Tatooine: AIR:0",
				"block 218 136 126 Tatooine: SANDSTONE:0", "block 205 137 110 Tatooine: AIR:0");
	}

	@Test
	public void swTpSendsAPlayerToThePlanets() throws Exception {
		// The nicknames tat, endo and kam select the worlds. Missing coordinates fall back to y
		// 130 and 0 otherwise, so 'kam 3' gives 3 130 0.
		String out = run(null, "join Luke", "sw tp Luke tat", "sw tp Luke endo 10 90 20", "sw tp Luke kam 3", "player Luke");
		has(out, "* teleport Luke to Tatooine 0.00 130.00 0.00", "* teleport Luke to TMOEndor 10.00 90.00 20.00",
				"* teleport Luke to Kamino 3.00 130.00 0.00", "Luke: Kamino 3.00 130.00 0.00");
	}

	@Test
	public void tatPopPutsVeinsWellsDungeonsChestsAndOcelotsOnTatooine() throws Exception {
		String out = run(null, "block 253258 9 485 Tatooine", "block 253248 9 482 Tatooine", "block 252830 129 494 Tatooine",
				"block 252830 130 493 Tatooine", "block 252830 131 494 Tatooine", "block 252830 133 494 Tatooine", "block 252836 129 491 Tatooine",
				"block 252836 132 491 Tatooine", "block 252836 133 491 Tatooine", "block 253263 121 486 Tatooine", "block 253263 121 487 Tatooine",
				"block 252832 130 492 Tatooine", "entities Tatooine");
		// Ore veins deep down, water with a lever and a dispenser holding a potion above it, a
		// skeleton spawner with a chest of a named gold sword and two discs, a chest with droid
		// parts, and an ocelot, all at seed-fixed spots.
		has(out, "block 253258 9 485 Tatooine: GOLD_ORE:0", "block 253248 9 482 Tatooine: IRON_ORE:0",
				"block 252830 129 494 Tatooine: STATIONARY_WATER:0", "block 252830 130 493 Tatooine: LEVER:2",
				"block 252830 131 494 Tatooine: DISPENSER:0 holds 0: POTION:8225 x1", "block 252830 133 494 Tatooine: STEP:0",
				"block 252836 129 491 Tatooine: STATIONARY_WATER:0", "block 252836 132 491 Tatooine: IRON_BLOCK:0",
				"block 252836 133 491 Tatooine: STEP:0", "block 253263 121 486 Tatooine: MOB_SPAWNER:0 spawns SKELETON",
				"block 253263 121 487 Tatooine: CHEST:0 holds 0: GOLD_SWORD x1 ", "Red Lightsaber\" DAMAGE_ALL=100 DURABILITY=50, 1: RECORD_8 x1, 2: RECORD_9 x1",
				"block 252832 130 492 Tatooine: CHEST:0 holds 0: ", "1: WOOL x1, 2: IRON_FENCE x3, 3: STEP x1",
				"OCELOT at Tatooine 252821.00 130.00 484.00");
	}

	@Test
	public void tatPopBuildsASandHouse() throws Exception {
		String out = run(null, "block 253606 129 493 Tatooine", "block 253606 132 496 Tatooine", "block 253607 132 496 Tatooine",
				"block 253607 135 496 Tatooine", "block 253607 136 496 Tatooine");
		// A second sand house found by the populator, checked by alternating sandstone and air at
		// fixed heights.
		has(out, "block 253606 129 493 Tatooine: SANDSTONE:0", "block 253606 132 496 Tatooine: SANDSTONE:0", "block 253607 132 496 Tatooine: AIR:0",
				"block 253607 135 496 Tatooine: SANDSTONE:0", "block 253607 136 496 Tatooine: AIR:0");
	}

	@Test
	public void endorPopulatorGrowsTreesAndPutsChestsAndOcelots() throws Exception {
		String out = run(null, "block 235549 65 483 TMOEndor", "block 235548 65 491 TMOEndor", "entities TMOEndor");
		// The Endor chest holds droid parts and then a disc whose number is left unchecked, with a
		// log nearby and an ocelot. No SEVERE line may appear.
		has(out, "block 235549 65 483 TMOEndor: CHEST:0 holds 0: ", "1: WOOL x1, 2: IRON_FENCE x3, 3: STEP x1, 4: RECORD_",
				"block 235548 65 491 TMOEndor: LOG:0", "OCELOT at TMOEndor 235549.00 65.00 494.00");
		assertFalse(out, out.contains("SEVERE"));
	}
}
