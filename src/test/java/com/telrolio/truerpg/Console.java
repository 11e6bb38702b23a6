package com.telrolio.truerpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;

/** Starts the stand-in server with the plugin as the start command does, on the given config or on none. */
class Console {
	static final Path CONFIG = Path.of("plugins/TrueRPG/config.yml");
	static final String TR = "§6[TrueRPG] §r";
	private final Server server;

	Console(String config) throws Exception {
		Files.deleteIfExists(CONFIG);
		if (config != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, config);
		}
		server = new Server();
	}

	String play(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		for (String line : lines) {
			server.play(line);
		}
		System.setOut(out);
		return printed.toString();
	}
}
