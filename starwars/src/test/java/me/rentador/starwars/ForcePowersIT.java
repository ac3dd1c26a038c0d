/*
 * Tests each Force power by running a scripted server through StandIn, with a config built from a
 * fixed list of answers, and then searching the transcript. Held items select the power: discs
 * such as RECORD_7 for push or GOLD_RECORD for the sphere, used by left or right clicks, by
 * sneaking, or by interacting with a player or with a mob named by its spawn number. GearIT reuses
 * the helpers run and count.
 */
package me.rentador.starwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

// The Force powers of NewStarwarsListener, and the rules they rest on.
public class ForcePowersIT {
	// The stand-in with this config.yml: the default answers but Tatooine, Endor and Kamino off (so no mob but the
	// test's own: Luke is entity 1, Han 2, the first spawned 3), answer n set to v.
	static String run(int n, String v, String... lines) throws Exception {
		// There are twenty answers, joined by spaces for StandIn.folder. Index 4 defaults to true,
		// and forceOffInTheConfigTurnsThePowersOff sets it to false; index 16 defaults to false,
		// and the machine gun test sets it to true.
		String[] a = "true 2 Yes No true true true true false false true true true true true 1.0 false true true 2.0".split(" ");
		// An n of -1 keeps every default, while an n of 20 or more throws
		// ArrayIndexOutOfBoundsException.
		if (n >= 0) a[n] = v;
		return StandIn.run(StandIn.folder(String.join(" ", a)), lines);
	}

	static String run(String... lines) throws Exception {
		return run(-1, null, lines);
	}

	static int count(String out, String s) {
		// Split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
		// counts the non-overlapping matches, even one at the very end. For example, "a*b*" split
		// on "*" gives a, b and "", so the count is 2. Quote makes s match literally.
		return out.split(java.util.regex.Pattern.quote(s), -1).length - 1;
	}

	@Test
	public void pushChargesThenMovesTheBlocks() throws Exception {
		// The first RECORD_7 click starts a charge, which after 30 ticks reads 15% and never 16%.
		// The second click pushes the stone from 0 5 5 two blocks on, to 0 5 7.
		String out = run("op Luke", "join Luke", "setblock STONE 0 5 5", "hold Luke RECORD_7", "click Luke right air", "tick 30",
				"click Luke right air", "tick 10", "block 0 5 5", "block 0 5 7");
		assertTrue(out, out.contains("[Luke] 15%"));
		assertFalse(out, out.contains("[Luke] 16%"));
		assertTrue(out, out.contains("block 0 5 5 world: AIR:0"));
		assertTrue(out, out.contains("block 0 5 7 world: STONE:0"));
	}

	@Test
	public void pushThrowsOrPullsAnEntityAndSpendsTheCharge() throws Exception {
		// Interacting with Han throws him along z at speed 6. After sneaking and turning,
		// interacting with pig 3 pulls it to Luke's spot. Exactly one teleport shows that Han was
		// not pulled, and the last air click shows no 0% message.
		String out = run("op Luke", "join Luke", "join Han", "spawn PIG 0.5 4 4", "hold Luke RECORD_7", "interact Luke Han", "player Han",
				"sneak Luke", "move Luke 0.5 4 0.5 10 0", "interact Luke 3", "click Luke right air");
		assertTrue(out, out.contains("SURVIVAL, velocity -0.00,-0.00,6.00"));
		assertTrue(out, out.contains("* teleport #3 PIG to world 0.50 4.00 0.50"));
		assertEquals(out, 1, count(out, "* teleport"));
		assertFalse(out, out.contains("[Luke] 0%"));
	}

	@Test
	public void repulseThrowsBackDisarmsOrPullsAndClearsArrows() throws Exception {
		// Without sneaking, the click throws the cow and Han away from Luke at speed 5 and removes
		// arrow 4. With sneaking, it pulls the cow to Luke and drops Han's sword where Luke
		// stands.
		String out = run("op Luke", "join Luke", "join Han", "move Han 3 4 0.5", "hold Han DIAMOND_SWORD", "spawn COW 0.5 4 3",
				"spawn ARROW 5 4 15", "hold Luke RECORD_11", "click Luke right air", "entities", "sneak Luke", "click Luke right air", "entities");
		assertTrue(out, out.contains("#3 COW at world 0.50 4.00 3.00 yaw 0.0 pitch 0.0 health 20 velocity 0.00,0.00,5.00"));
		assertTrue(out, out.contains("Han at world 3.00 4.00 0.50 yaw 0.0 pitch 0.0 health 20 velocity 5.00,0.00,0.00"));
		assertFalse(out, out.contains("  #4 ARROW"));
		assertTrue(out, out.contains("* teleport #3 COW to world 0.50 4.00 0.50"));
		assertTrue(out, out.contains("DROPPED_ITEM ItemStack{DIAMOND_SWORD x 1} at world 0.50 4.00 0.50"));
	}

	@Test
	public void gripCarriesABlockAndDropsIt() throws Exception {
		// Right-clicking the stone lifts it, and each move at yaw 90 carries it to -5 5 0, five
		// blocks in the direction Luke faces. A click in the air releases it, and it falls to -5 4
		// 0 within 40 ticks.
		String out = run("op Luke", "join Luke", "setblock STONE 0 5 3", "hold Luke RECORD_6", "click Luke right block 0 5 3",
				"move Luke 0.5 4 0.5 90 0", "move Luke 0.5 4 0.5 90 0", "block 0 5 3", "block -5 5 0", "click Luke right air", "tick 40");
		assertTrue(out, out.contains("block 0 5 3 world: AIR:0"));
		assertTrue(out, out.contains("block -5 5 0 world: STONE:0"));
		assertTrue(out, out.contains("* falling STONE lands at -5 4 0"));
	}

	@Test
	public void gripHoldsAPlayerUnhurtTillHeBreaksFree() throws Exception {
		// Gripped Han is held at 0.5 5 5.5 and takes no fall damage. Once his own RECORD_6 breaks
		// him free, Luke's turn no longer moves him and the 5 damage lands, leaving him at 15.
		String out = run("op Luke", "join Luke", "join Han", "hold Luke RECORD_6", "interact Luke Han", "move Luke 0.5 4 0.5 90 0",
				"damage Han FALL 5", "hold Han RECORD_6", "click Han right air", "move Luke 0.5 4 0.5 0 0", "damage Han FALL 5");
		assertEquals(out, 1, count(out, "* teleport Han to world 0.50 5.00 5.50"));
		assertTrue(out, out.contains("* Han takes no damage (FALL)"));
		assertTrue(out, out.contains("* Han takes 5.0 damage (FALL), health 15.0"));
	}

	@Test
	public void mindTrickConfusesAndSendsMobsEastTillCured() throws Exception {
		// The mind trick on pig 3 and on Han gives each of them nausea and blindness, and in 5
		// ticks the pig moves one block east. Han's own RECORD_10 with a left click clears his
		// effects. The second run tricks pigs 2 and 3 in turn, and both move east.
		String out = run("op Luke", "op Han", "join Luke", "join Han", "spawn PIG 3 4 3", "hold Luke RECORD_10", "interact Luke 3",
				"interact Luke Han", "tick 5", "entities", "hold Han RECORD_10", "click Han left air", "player Han");
		assertTrue(out, out.contains("#3 PIG at world 4.00 4.00 3.00 yaw 0.0 pitch 0.0 health 20 effects [CONFUSION:595t-x500, BLINDNESS:595t-x500]"));
		assertTrue(out, out.contains("Han at world 0.50 4.00 0.50 yaw 0.0 pitch 0.0 health 20 effects [CONFUSION:595t-x500, BLINDNESS:595t-x500]"));
		assertTrue(out, out.contains("  effects: none"));
		out = run("op Luke", "join Luke", "spawn PIG 3 4 3", "spawn PIG 3 4 6", "hold Luke RECORD_10", "interact Luke 2", "tick 5", "interact Luke 3", "tick 5", "entities");
		assertTrue(out, out.contains("#2 PIG at world 4.00 4.00 3.00"));
		assertTrue(out, out.contains("#3 PIG at world 4.00 4.00 6.00"));
	}

	@Test
	public void senseFindsTheNearAndStealthHidesFromIt() throws Exception {
		// Sense names Han at 2 blocks and the pig at 6. After Han turns on stealth with RECORD_12,
		// sense only reports a presence nearby, and Han's second right click takes the
		// invisibility off.
		String out = run("op Luke", "op Han", "join Luke", "join Han", "move Han 0.5 4 2.5", "spawn PIG 3 4 3", "hold Luke RECORD_5",
				"click Luke left air", "hold Han RECORD_12", "click Han right air", "click Luke left air", "tick 600", "move Han 0.5 4 3.5",
				"player Han", "click Han right air", "player Han");
		assertTrue(out, out.contains("[Luke] Han is 2 blocks away"));
		assertTrue(out, out.contains("[Luke] There is a Pig 6 blocks away"));
		assertTrue(out, out.contains("[Luke] There is a presence of someone nearby"));
		assertTrue(out, out.contains("  effects: INVISIBILITY:600t-x600"));
		assertTrue(out, out.contains("  effects: none"));
	}

	@Test
	public void flyTogglesFlightAndSpeedsTheFlyer() throws Exception {
		// The first right click turns flight on and pushes Luke forward at 2. The second click
		// leaves him in survival without flight, and no SEVERE error is logged.
		String out = run("op Luke", "join Luke", "hold Luke RECORD_4", "click Luke right air", "move Luke 0.5 5 0.5", "player Luke",
				"click Luke right air", "player Luke");
		assertTrue(out, out.contains("op, flying, may fly, velocity -0.00,-0.00,2.00"));
		assertTrue(out, out.contains("SURVIVAL, op, velocity -0.00,-0.00,2.00"));
		assertFalse(out, out.contains("SEVERE"));
	}

	@Test
	public void poisonSlowAndDetox() throws Exception {
		// RECORD_3 poisons Han and GREEN_RECORD slows him. Han's own RECORD_3 with a left click
		// removes only the poison, and both slow effects stay.
		String out = run("op Luke", "op Han", "join Luke", "join Han", "hold Luke RECORD_3", "interact Luke Han", "hold Luke GREEN_RECORD",
				"interact Luke Han", "player Han", "hold Han RECORD_3", "click Han left air", "player Han");
		assertTrue(out, out.contains("  effects: POISON:600t-x600 SLOW:100t-x100 SLOW_DIGGING:100t-x100"));
		assertTrue(out, out.contains("  effects: SLOW:100t-x100 SLOW_DIGGING:100t-x100"));
	}

	@Test
	public void sphereHurtsTheNearAndStopsProjectiles() throws Exception {
		// The sphere hurts Han and the near pig for 6, but not the pig at 9 4 9. Projectile damage
		// to Luke is blocked twice, the second time by a gold chestplate at protection 100. With a
		// plain chestplate and stone in hand, the 3 damage lands.
		String out = run("op Luke", "join Luke", "join Han", "spawn PIG 2 4 2", "spawn PIG 9 4 9", "hold Luke GOLD_RECORD", "click Luke right air",
				"damage Luke PROJECTILE 3", "hold Luke STONE", "wear Luke GOLD_CHESTPLATE PROTECTION_ENVIRONMENTAL=100", "damage Luke PROJECTILE 3",
				"wear Luke GOLD_CHESTPLATE", "damage Luke PROJECTILE 3");
		assertTrue(out, out.contains("* Han takes 6.0 damage (CUSTOM), health 14.0"));
		assertTrue(out, out.contains("* #3 PIG takes 6.0 damage (CUSTOM)"));
		assertFalse(out, out.contains("#4 PIG takes"));
		assertEquals(out, 2, count(out, "* Luke takes no damage (PROJECTILE)"));
		assertTrue(out, out.contains("* Luke takes 3.0 damage (PROJECTILE)"));
	}

	@Test
	public void aForceDiscKeepsTheTradeWindowShut() throws Exception {
		// While Luke holds a Force disc, interacting with the villager is cancelled; holding
		// stone, the trade window opens, so it opens exactly once.
		String out = run("join Luke", "spawn VILLAGER 2 4 2", "hold Luke RECORD_12", "interact Luke 2", "hold Luke STONE", "interact Luke 2");
		assertTrue(out, out.contains("* PlayerInteractEntityEvent cancelled"));
		assertEquals(out, 1, count(out, "[Luke] (opens Villager)"));
	}

	@Test
	public void jediBreatherStopsDrowning() throws Exception {
		// A diamond helmet at protection 50 blocks drowning damage, and a plain diamond helmet
		// does not.
		String out = run("op Luke", "join Luke", "setblock STATIONARY_WATER 0 5 0", "wear Luke DIAMOND_HELMET PROTECTION_ENVIRONMENTAL=50",
				"damage Luke DROWNING 2", "wear Luke DIAMOND_HELMET", "damage Luke DROWNING 2");
		assertTrue(out, out.contains("* Luke takes no damage (DROWNING)"));
		assertTrue(out, out.contains("* Luke takes 2.0 damage (DROWNING)"));
	}

	@Test
	public void forceOffInTheConfigTurnsThePowersOff() throws Exception {
		// With answer 4 set to false, push, sense and fly all do nothing: Luke gets no message and
		// never flies.
		String out = run(4, "false", "op Luke", "join Luke", "join Han", "hold Luke RECORD_7", "click Luke right air", "tick 4",
				"hold Luke RECORD_5", "click Luke right air", "hold Luke RECORD_4", "click Luke right air", "player Luke");
		assertTrue(out, out.contains("* Luke holds RECORD_4 x1"));
		assertFalse(out, out.contains("[Luke]"));
		assertFalse(out, out.contains("flying"));
	}

	@Test
	public void aPlayerWithoutThePermissionIsRefused() throws Exception {
		// Without op, push, sense and poison do nothing: Luke gets no message and Han has no
		// effects.
		String out = run("join Luke", "join Han", "hold Luke RECORD_7", "click Luke right air", "tick 4", "hold Luke RECORD_5",
				"click Luke right air", "hold Luke RECORD_3", "interact Luke Han", "player Han");
		assertTrue(out, out.contains("* Luke holds RECORD_3 x1"));
		assertFalse(out, out.contains("[Luke]"));
		assertTrue(out, out.contains("  effects: none"));
	}
}
