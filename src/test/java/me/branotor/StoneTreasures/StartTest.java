/*
 * Starts the plug-in in a fresh temporary server folder through ServerRun and checks two things.
 * First, the bundled config is written only when no config.yml exists. Second, the console gets
 * red text, and the menu opens only after a joined player gains stonetreasures.admin.
 */
package me.branotor.StoneTreasures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@TempDir
	File folder;

	@Test
	void startWritesTheDefaultConfigOnlyWhereNoneIs() throws Exception {
		new ServerRun(folder);
		File config = new File(folder, "plugins/StoneTreasures/config.yml");
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("legendary-treasure:"));

		// A second start must leave this file as it is, so the key it lacks reads null.
		Files.write(config.toPath(), "options:\n  survival-only: false\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(null, new ServerRun(folder).config().getString("common-treasure.message"));
	}

	@Test
	void commandOpensTheMenuForAdminsAlone() throws Exception {
		ServerRun run = new ServerRun(folder);
		String menu = "sees " + ChatColor.DARK_GRAY + ChatColor.BOLD + "StoneTreasures";
		assertTrue(run.act("/stonetreasures").contains("[CONSOLE] " + ChatColor.RED));
		assertFalse(run.act("join Steve", "/stonetreasures").contains(menu));
		String opened = run.act("perm stonetreasures.admin", "/st");
		assertTrue(opened.contains(menu));
		assertTrue(opened.contains("COMPASS x1 name \"" + ChatColor.GOLD + "Edit treasures\""));
	}
}
