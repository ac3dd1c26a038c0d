/*
 * Tests the robe powers, the Jedi and Sith ranks and the villager pleas. The helpers here run
 * scripts in a server folder with a fixed seed so that entity ids are known, and DroidsIT reuses
 * them. The JEDI and SITH prefixes put Luke and Han online, with Luke wearing a diamond or a gold
 * chestplate at protection 100.
 */
package me.rentador.starwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.Test;

// The jobs of NewStarwarsListener for the robes' powers, Jedi and Sith power-ups, the dark side.
public class RobesIT {
	static final String LUKE = "op Luke\njoin Luke\n";
	/**
	 * A diamond chestplate at protection 100 counts as the Jedi robe, and
	 * aChestplateBelowLevel100IsNoRobe shows that level 99 does not.
	 */
	static final String JEDI = LUKE + "join Han\nwear Luke DIAMOND_CHESTPLATE PROTECTION_ENVIRONMENTAL=100\n";
	/**
	 * A gold chestplate at protection 100 counts as the Sith robe.
	 */
	static final String SITH = LUKE + "join Han\nwear Luke GOLD_CHESTPLATE PROTECTION_ENVIRONMENTAL=100\n";

	// A server folder with level-seed=123 (so the entity ids the lines name are known), once started so that it has its config.yml, with the "true" after the question set to the answer.
	static File config(String question, String answer) throws Exception {
		File folder = StandIn.folder(null);
		StandIn.run(folder);
		Path config = new File(folder, "plugins/starwars/config.yml").toPath();
		// Every place where the question is followed by a newline and true is replaced. If no such
		// text exists, the file is unchanged and the run uses the defaults.
		Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace(question + "\ntrue", question + "\n" + answer).getBytes("UTF-8"));
		return folder;
	}

	static String run(File folder, String lines) throws Exception {
		// Lines are split on newlines; String.split drops trailing empty strings, so a final
		// newline adds no empty command.
		return StandIn.run(folder, lines.split("\n"));
	}

	// The lines, in a server folder with level-seed=123, so the entity ids they name are known.
	static String seeded(String lines) throws Exception {
		return run(StandIn.folder(null), lines);
	}

	static String times(int n, String lines) {
		// Joins n copies of lines with nothing between them, so times(2, "a\n") is "a\na\n"; a
		// negative n makes nCopies throw IllegalArgumentException.
		return String.join("", Collections.nCopies(n, lines));
	}

	// The id that follows Luke's, with level-seed=123: the startup mobs of Tatooine and Endor, then Luke, come first.
	static final int ID = 8;

	// n kills by Luke of villagers (VILLAGER:baby or VILLAGER), the villagers being entities ID on.
	static String kills(String villager, int n) {
		// All the villagers are spawned before any is damaged, so their ids run in order from ID
		// to ID+n-1.
		String lines = times(n, "spawn " + villager + " 3 4 3\n");
		// Each villager takes 30 VOID damage credited to Luke; for example, n 2 damages entities 8
		// and 9.
		for (int i = ID; i < ID + n; i++) lines += "damage " + i + " VOID 30 by Luke\n";
		return lines;
	}

	@Test
	public void robeGripCarriesABlockAndDropsIt() throws Exception {
		// With the Jedi robe, a click on the grass at 2 3 0 lifts it. Turning to yaw 0 carries it
		// 5 blocks ahead, and a click in the air drops it, so it lands at 0 4 5.
		String out = seeded(JEDI + "click Luke right block 2 3 0\nmove Luke 0.5 4 0.5 0 0\nclick Luke right air\ntick 30\nblock 2 3 0");
		assertTrue(out, out.contains("* falling GRASS lands at 0 4 5"));
		assertTrue(out, out.contains("block 2 3 0 world: AIR:0"));
	}

	@Test
	public void robePushChargesThenPushesTheBlock() throws Exception {
		// The Sith robe's left click charges at the same rate as the disc push, which gave 15%
		// after 30 ticks: 6 ticks give 3%. The second click pushes the stone from 0 5 4 to 0 5 6.
		String out = seeded(SITH + "setblock STONE 0 5 4\nclick Luke left air\ntick 6\nclick Luke left air\nblock 0 5 4\nblock 0 5 6");
		assertTrue(out, out.contains("[Luke] 3%"));
		assertTrue(out, out.contains("block 0 5 4 world: AIR:0\nblock 0 5 6 world: STONE:0"));
	}

	@Test
	public void robeGripHoldsAnEntityBeforeThePlayer() throws Exception {
		// Interacting with Han while wearing the Jedi robe grips him, and Luke's move holds him at
		// 0.5 5 5.5.
		String out = seeded(JEDI + "interact Luke Han\nmove Luke 0.5 4 0.5 0 0");
		assertTrue(out, out.contains("* teleport Han to world 0.50 5.00 5.50"));
	}

	@Test
	public void jediRobeStealthTogglesInvisibility() throws Exception {
		// Sneaking, then right-clicking twice, turns invisibility on and then off again.
		String out = seeded(JEDI + "sneak Luke\nclick Luke right air\nplayer Luke\nclick Luke right air\nplayer Luke");
		assertTrue(out, out.contains("effects: INVISIBILITY:600t-x600\n"));
		assertTrue(out, out.contains("effects: none"));
	}

	@Test
	public void jediRobeSenseTellsWhoIsNear() throws Exception {
		// Han joined at Luke's spot, so sense reports him 0 blocks away.
		String out = seeded(JEDI + "spawn PIG 3 4 3\nsneak Luke\nclick Luke left air");
		assertTrue(out, out.contains("[Luke] Han is 0 blocks away"));
		assertTrue(out, out.contains("[Luke] There is a Pig 6 blocks away"));
	}

	@Test
	public void jediRobeMindTrickBlindsAndSendsAway() throws Exception {
		// Han took id ID, so the pig that follows is ID + 1.
		String out = seeded(JEDI + "spawn PIG 3 4 3\nsneak Luke\ninteract Luke " + (ID + 1) + "\ntick 5\nentities");
		assertTrue(out, out.contains("#" + (ID + 1) + " PIG at world 4.00 4.00 3.00 yaw 0.0 pitch 0.0 health 20 effects [CONFUSION:595t-x500, BLINDNESS:595t-x500]"));
	}

	@Test
	public void sithRobeChokeLiftsAndHurts() throws Exception {
		// A sneaking interaction with the Sith robe chokes Han: he is lifted to y 5 and loses 1
		// health, from 20 to 19.
		String out = seeded(SITH + "sneak Luke\ninteract Luke Han\nplayer Han");
		assertTrue(out, out.contains("Han: world 0.00 5.00 0.00 yaw 0.0 pitch 0.0, health 19,"));
	}

	@Test
	public void sithRobeLightningBurns() throws Exception {
		// The lightning is only an effect: it leaves the pig at 20 health and sets it burning for
		// 100.
		String out = seeded(SITH + "spawn PIG 3 4 3\nsneak Luke\ninteract Luke " + (ID + 1) + "\nentities");
		assertTrue(out, out.contains("* lightning effect at world 3.00 4.00 3.00"));
		assertTrue(out, out.contains("#" + (ID + 1) + " PIG at world 3.00 4.00 3.00 yaw 0.0 pitch 0.0 health 20 burning 100"));
	}

	@Test
	public void sithRobeSphereHurtsTheNear() throws Exception {
		// A sneaking right click with the Sith robe does 6 damage to both Han and the pig.
		String out = seeded(SITH + "spawn PIG 2 4 2\nsneak Luke\nclick Luke right air");
		assertTrue(out, out.contains("* Han takes 6.0 damage (CUSTOM), health 14.0"));
		assertTrue(out, out.contains("* #" + (ID + 1) + " PIG takes 6.0 damage (CUSTOM)"));
	}

	@Test
	public void robeRepulseOnRisingBetweenSneaks() throws Exception {
		// Rising 1.5 blocks between two sneaks repulses Han, who stands at Luke's spot, downward
		// at speed 5.
		String out = seeded(JEDI + "sneak Luke\nmove Luke 0.5 5.5 0.5\nsneak Luke\nentities");
		assertTrue(out, out.contains("Han at world 0.50 4.00 0.50 yaw 0.0 pitch 0.0 health 20 velocity 0.00,-5.00,0.00"));
	}

	@Test
	public void aChestplateBelowLevel100IsNoRobe() throws Exception {
		// Putting on a level 99 chestplate replaces the robe, and the sense click that follows
		// finds no one.
		String out = seeded(JEDI + "wear Luke DIAMOND_CHESTPLATE PROTECTION_ENVIRONMENTAL=99\nsneak Luke\nclick Luke left air");
		assertTrue(out, out.contains("* Luke wears DIAMOND_CHESTPLATE x1 PROTECTION_ENVIRONMENTAL=99\n* Luke sneaks"));
		assertFalse(out, out.contains("blocks away"));
	}

	@Test
	public void jediGetsHisItemsBackOnRespawn() throws Exception {
		// Luke, ranked Jedi, dies holding a sword; after he respawns the sword is back in slot 0
		// and no item was dropped.
		String out = seeded(LUKE + "swrank Luke Jedi\nhold Luke DIAMOND_SWORD\ndamage Luke VOID 30\nentities\nrespawn Luke\nplayer Luke");
		assertTrue(out, out.contains("[Luke] Here are your items Jedi"));
		assertTrue(out, out.contains("inventory: 0: DIAMOND_SWORD x1"));
		assertFalse(out, out.contains("DROPPED_ITEM"));
	}

	@Test
	public void sithRageGrowsOnKillsEmpowersDecaysAndEndsAtDeath() throws Exception {
		// Vader gains rage by killing Han, and his move shows five effects of 2 ticks each. Split
		// drops trailing empty strings, so a length of 2 holds when exactly one Decreased message
		// is followed by more output.
		String out = seeded("op Vader\njoin Vader\njoin Han\nswrank Vader Sith\ndamage Han VOID 30 by Vader\nmove Vader 1.5 4 0.5\nplayer Vader\n"
				+ "tick 1000\ndamage Vader VOID 30\ntick 1000");
		assertTrue(out, out.contains("[Vader] Force Rage Increased"));
		assertTrue(out, out.contains("effects: DAMAGE_RESISTANCE:2t-x2 JUMP:2t-x2 INCREASE_DAMAGE:2t-x2 WATER_BREATHING:2t-x2 FAST_DIGGING:2t-x2"));
		assertEquals(out, 2, out.split("Force Rage Decreased").length);
	}

	@Test
	public void killingTurnsToTheDarkSide() throws Exception {
		// One kill of a baby villager, followed by 3800 ticks, turns Jedi Luke into a Sith, as
		// swrank without a rank then reports.
		String out = seeded(LUKE + "swrank Luke Jedi\n" + kills("VILLAGER:baby", 1) + "tick 3800\nswrank Luke");
		assertTrue(out, out.contains("[Luke] Now you have joined the DarkSide!"));
		assertTrue(out, out.contains("[CONSOLE] Luke is a Sith"));
	}

	@Test
	public void youngVillagersPlead() throws Exception {
		// Entities ID to ID+79 are spawned as baby villagers and killed by Luke.
		String out = seeded(LUKE + kills("VILLAGER:baby", 80));
		assertTrue(out, out.contains("[Luke] <Youngling Villager> pwease don't kill aaaaaaaaaa"));
		assertTrue(out, out.contains("[Luke] <Youngling Villager> don't hurt me!"));
	}

	@Test
	public void grownVillagersPlead() throws Exception {
		// Grown villagers speak as FARMER Villager and never as Youngling.
		String out = seeded(LUKE + kills("VILLAGER", 80));
		assertTrue(out, out.contains("[Luke] <FARMER Villager> NO! AHHHHHHHHHHHHHHHH"));
		assertTrue(out, out.contains("[Luke] <FARMER Villager> Don't join the darkside!"));
		assertFalse(out, out.contains("Youngling"));
	}

	@Test
	public void villagerVoicesOffOrASithKillerSilenceThePleas() throws Exception {
		// The first run turns off the answer after Enable villager voices: the deaths are still
		// logged, but no plea appears. The second run keeps voices on and ranks Luke Sith, and no
		// Youngling speaks.
		String out = run(config("Enable villager voices:", "false"), LUKE + kills("VILLAGER:baby", 80));
		assertTrue(out, out.contains("FARMER died, killed by Luke"));
		assertFalse(out, out.contains("don't hurt me!"));
		out = seeded(LUKE + "swrank Luke Sith\n" + kills("VILLAGER:baby", 80));
		assertTrue(out, out.contains("FARMER died, killed by Luke"));
		assertFalse(out, out.contains("Youngling"));
	}
}
