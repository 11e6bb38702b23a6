/*
 * Runs one plugin instance, started with no config file, through sneak and vanish scenarios on the
 * shipped config; each test uses its own player names because the server and config persist across
 * the tests of the class.
 */
package com.telrolio.truerpg;

import static com.telrolio.truerpg.Console.TR;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShippedConfigTest {
	static final String ON = TR + "§aYou have vanished.\n", OFF = TR + "§cYou are visible again.\n";
	static Console console;

	@BeforeAll
	static void start() throws Exception {
		console = new Console(null);
	}

	@Test
	void firstStartCopiesTheConfig() throws Exception {
		// On first start the shipped config.yml is copied unchanged.
		assertEquals(new String(Console.class.getResourceAsStream("/config.yml").readAllBytes()), Files.readString(Console.CONFIG));
	}

	@Test
	void sneakIsForcedUntilToggledOffOrRespawned() {
		assertEquals("[Sam] " + TR + "§aYou are now sneaking.\nSam sneaking=true\n", console.play("join Sam op", "cmd Sam sneak", "sneak Sam", "status Sam"));
		assertEquals("[Sam] " + TR + "§cYou are no longer sneaking.\nSam sneaking=false\n", console.play("cmd Sam sneak", "status Sam"));
		// Forcing sneak again and then respawning clears it, so the two toggles that follow are no
		// longer cancelled and cancel each other out.
		console.play("cmd Sam sneak", "respawn Sam");
		assertEquals("Sam sneaking=false\n", console.play("sneak Sam", "sneak Sam", "status Sam"));
	}

	@Test
	void autosneakNeedsOpAndPermissionAndEndsOnQuit() {
		// With op and the autosneak permission, 100 ticks start the sneak, toggling is refused,
		// the command is blocked, and after a respawn clears it the next 100 ticks bring it back.
		assertEquals("Ava sneaking=true\n[Ava] " + TR + "§cYou cannot use this command when autosneaking!\nAva sneaking=false\nAva sneaking=true\n",
				console.play("join Ava op TrueRPG.abilities.sneak.autosneak", "tick 100", "sneak Ava", "status Ava", "cmd Ava sneak", "respawn Ava", "status Ava", "tick 100", "status Ava"));
		assertEquals("Ava sneaking=false\n[Ava] " + TR + "§aYou are now sneaking.\n", console.play("quit Ava", "join Ava op", "tick 100", "status Ava", "cmd Ava sneak"));
		// The permission without op is not enough.
		assertEquals("Bo sneaking=false\n", console.play("join Bo TrueRPG.abilities.sneak.autosneak", "tick 100", "status Bo"));
	}

	@Test
	void commandsIgnoreTheConsoleAndPlayersWithoutOpOrPermission() {
		assertEquals("Cy sneaking=false\n", console.play("cmd console sneak", "cmd console vanish", "join Cy", "cmd Cy sneak", "cmd Cy vanish", "status Cy"));
	}

	@Test
	void vanishLastsTheConfiguredTime() {
		assertEquals("[Al] " + ON + "Al sneaking=false INVISIBILITY ticks=600 particles=false\n[Al] " + OFF + "[Al] " + ON + "[Al] " + OFF + "Al sneaking=false\n",
				console.play("join Al op", "cmd Al vanish", "status Al", "tick 600", "cmd Al vanish", "cmd Al vanish", "status Al"));
	}

	@Test
	void vanishEndsOnQuitAndDamageButNotMilk() {
		// Milk is refused while vanished, damage ends the vanish, and so does quitting, as no
		// effect is left after rejoining.
		assertEquals("[Mia] " + ON + "[Mia] " + TR + "§cYou cannot drink milk while vanished!\n[Mia] " + OFF + "[Mia] " + ON + "Mia sneaking=false\n",
				console.play("join Mia op", "cmd Mia vanish", "consume Mia MILK_BUCKET", "damage Mia", "cmd Mia vanish", "quit Mia", "join Mia", "status Mia"));
	}
}
