package me.rentador.starwars;

import static me.rentador.starwars.StandIn.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The jobs of 001's starwars.java: startup, recipes, /sw, /swrank.
public class StarwarsIT {
	@Test
	public void swrankSetsAndShowsTheRank() throws Exception {
		String out = run("join Luke", "swrank Luke Jedi", "swrank Luke");
		assertTrue(out, out.contains("[Luke] You are now a Jedi"));
		assertTrue(out, out.contains("[CONSOLE] Luke is a Jedi"));
		assertFalse(out, out.contains("SEVERE"));
	}
}
