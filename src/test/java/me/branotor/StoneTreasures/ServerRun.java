package me.branotor.StoneTreasures;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;

import standin.StandInServer;

/** Starts the plug-in in the stand-in server and types player actions into it. */
class ServerRun {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final StandInServer server;

	ServerRun(File folder) throws Exception {
		server = new StandInServer(folder, new PrintStream(printed, true, "UTF-8"));
	}

	/** Carries out the actions and returns what the server printed meanwhile. */
	String act(String... actions) {
		printed.reset();
		for (String action : actions) {
			server.act(action);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	FileConfiguration config() {
		return MainTreasures.getPlugin(MainTreasures.class).getConfig();
	}

	/** The config as saved on disk. */
	FileConfiguration saved() throws Exception {
		FileConfiguration saved = new FileConfiguration();
		saved.load(new File(MainTreasures.getPlugin(MainTreasures.class).getDataFolder(), "config.yml"));
		return saved;
	}
}
