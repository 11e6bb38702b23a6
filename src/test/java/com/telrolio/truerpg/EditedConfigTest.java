/*
 * Starts the plugin on the shipped config rewritten as a version-1 file with every boolean flipped
 * and the sneak message and vanish duration edited, then checks the migration to version 2 keeps
 * those edits.
 */
package com.telrolio.truerpg;

import static com.telrolio.truerpg.Console.TR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EditedConfigTest {
	static Console console;

	// A version-1 config with each option switched and no vanish duration.
	@BeforeAll
	static void start() throws Exception {
		String shipped = new String(Console.class.getResourceAsStream("/config.yml").readAllBytes());
		// True goes through a placeholder so the false-to-true step cannot flip it back: true
		// becomes % and then false.
		console = new Console(shipped.replace("version: 2", "version: 1").replace("now sneaking", "sneaky").replace("duration: 30", "duration: 0")
				.replace("true", "%").replace("false", "true").replace("%", "false"));
	}

	@Test
	void version1IsMigratedAndTheEditsKept() throws Exception {
		assertTrue(Files.readString(Console.CONFIG).startsWith("version: 2\n"));
		assertEquals("[Ed] " + TR + "§aYou are sneaky.\n", console.play("join Ed op", "cmd Ed sneak"));
	}

	@Test
	void switchedOffOptionsAndNoDuration() {
		// The flipped options show here: damage and quit leave the vanish on, milk brings no
		// warning and clears the effect, particles show, and 600 ticks in the effect still has
		// 12095400 left.
		assertEquals("[Flo] " + TR + "§aYou have vanished.\nFlo sneaking=false INVISIBILITY ticks=12095400 particles=true\nFlo sneaking=false\n",
				console.play("join Flo op", "cmd Flo vanish", "damage Flo", "tick 600", "quit Flo", "join Flo", "status Flo", "consume Flo MILK_BUCKET", "status Flo"));
	}
}
