/*
 * Drives the admin menus by slot number from the main menu that setup opens. Each test asserts on
 * the screens, messages and saved config that the clicks leave behind.
 */
package me.branotor.StoneTreasures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenusTest {
	static final String BOLD = ChatColor.BOLD.toString();
	static final String MAIN = "sees " + ChatColor.DARK_GRAY + BOLD + "StoneTreasures";
	static final String OPTIONS = "sees " + ChatColor.RED + "Options";
	static final String WORLDS = "sees " + ChatColor.BLUE + BOLD + "Allowed Worlds";
	static final String TYPES = "sees " + ChatColor.DARK_GREEN + BOLD + "Treasure Types";
	/**
	 * The trailing newline stops this from matching longer titles that start the same way, such as
	 * the Epic Treasures editor.
	 */
	static final String EPIC = "sees " + ChatColor.LIGHT_PURPLE + BOLD + "Epic Treasure\n";

	@TempDir
	File folder;
	ServerRun run;

	@BeforeEach
	void admin() throws Exception {
		run = new ServerRun(folder);
		run.act("join Steve", "perm stonetreasures.admin", "/stonetreasures");
	}

	@Test
	void mainMenuLeadsToOptionsTreasuresAndClosing() {
		assertTrue(run.act("click 10").contains(OPTIONS));
		// Slot 40 is Go back in Options; slot 13 then opens Treasure Types from the main menu.
		assertTrue(run.act("click 40", "click 13").contains(TYPES));
		assertTrue(run.act("click 22", "click 16").contains("Steve closes " + ChatColor.DARK_GRAY + BOLD + "StoneTreasures"));
	}

	@Test
	void optionsFlipAndPersistAndLeadOn() throws Exception {
		run.act("click 10");
		// The first click at slot 10 opens Options, and the second flips survival-only. That
		// option starts true, so the flip reports disabled and saves false.
		String flipped = run.act("click 10");
		assertTrue(flipped.contains("disabled!") && flipped.contains(OPTIONS));
		assertFalse(run.saved().getBoolean("options.survival-only"));
		// Two flips of drop-to-inventory end where it began, at true.
		run.act("click 12", "click 12");
		assertTrue(run.saved().getBoolean("options.drop-to-inventory"));
		assertTrue(run.act("click 14").contains(WORLDS));
		assertTrue(run.act("click 37", "click 40").contains(MAIN));
	}

	@Test
	void reloadTakesAnEditOnDiskAndClosesInventories() throws Exception {
		// Alex joins first so that two players are online when the reload closes inventories; the
		// second join makes Steve the one who clicks again.
		run.act("join Alex", "join Steve", "click 10");
		File config = new File(folder, "plugins/StoneTreasures/config.yml");
		// The file is overwritten with a single key, so after the reload the common message key
		// reads as null.
		Files.write(config.toPath(), "options:\n  survival-only: false\n".getBytes(StandardCharsets.UTF_8));
		String reloaded = run.act("click 16");
		assertTrue(reloaded.contains("Steve closes " + ChatColor.RED + "Options"));
		assertEquals(null, run.config().getString("common-treasure.message"));
	}

	@Test
	void allowedWorldsAddTheCurrentWorldAndSaveTheSlots() throws Exception {
		run.act("click 10", "click 14", "world mine");
		// The new world's item lands in slot 1, after the default world in slot 0.
		assertTrue(run.act("click 40").contains("  1: COMMAND x1 name \"mine\""));
		assertEquals(Arrays.asList("world", "mine"), run.saved().getStringList("options.allowed-worlds"));
		// A click on slot 27 must move nothing into Steve's inventory.
		assertFalse(run.act("click 27").contains("Steve gets"));
		// Taking the world item out of slot 0 before Save at slot 43 leaves only "mine" to be
		// saved.
		run.act("click 0", "click 43");
		assertEquals(Arrays.asList("mine"), run.saved().getStringList("options.allowed-worlds"));
	}

	@Test
	void eachTierIconOpensItsOptionsAndAttributeModeSelectItem() {
		run.act("click 13");
		ChatColor[] colors = {ChatColor.DARK_GRAY, ChatColor.DARK_GRAY, ChatColor.YELLOW, ChatColor.LIGHT_PURPLE, ChatColor.RED};
		String[] tiers = {"Common", "Uncommon", "Rare", "Epic", "Legendary"};
		for (int tier = 0; tier < 5; tier++) {
			// Tier icons sit at slots 0, 2, 4, 6 and 8. The newline after "Treasure" restricts
			// each check to that tier's options screen.
			assertTrue(run.act("click " + tier * 2).contains("sees " + colors[tier] + BOLD + tiers[tier] + " Treasure\n"));
			run.act("click 40");
		}
		assertTrue(run.act("click 24").contains("sees " + ChatColor.DARK_PURPLE + BOLD + "Select Item"));
	}

	@Test
	void tierOptionsFlipBroadcastAndSoundAndLeadOn() throws Exception {
		run.act("click 13", "click 6");
		// Slot 6 opened Epic; slot 11 flips broadcast off and reopens Epic Treasure.
		assertTrue(run.act("click 11").contains(EPIC));
		assertFalse(run.saved().getBoolean("epic-treasure.broadcast.enabled"));
		run.act("click 13");
		assertFalse(run.saved().getBoolean("epic-treasure.playsound.enabled"));
		assertTrue(run.act("click 17").contains("Epic Allowed Blocks"));
		assertTrue(run.act("click 37", "click 15").contains("Epic Treasures"));
		assertTrue(run.act("click 46", "click 40").contains(TYPES));
	}

	@Test
	void treasureEditorSavesSlotsAndKeepsCommandTreasures() throws Exception {
		run.act("click 13", "click 6");
		String editor = run.act("click 15");
		assertTrue(editor.contains("0: PAPER x1 name \"" + ChatColor.DARK_GRAY + "Command:\" lore [" + ChatColor.GRAY + "give %player% diamond 5]"));
		// New items are saved under keys after the command treasure, so EMERALD becomes key 2 with
		// amount 2 and PAPER becomes key 3.
		run.act("put 3 EMERALD 2", "put 5 PAPER", "click 49");
		assertEquals("EMERALD", run.saved().getString("epic-treasure.treasures.2.item"));
		assertEquals(2, run.saved().getInt("epic-treasure.treasures.2.amount"));
		assertEquals("PAPER", run.saved().getString("epic-treasure.treasures.3.item"));

		run.act("click 3", "click 5");
		// After both items are taken out, slot 52 saves and returns to Epic Treasure, and the
		// command treasure stays as key 1.
		assertTrue(run.act("click 52").contains(EPIC));
		assertEquals("command", run.saved().getString("epic-treasure.treasures.1.type"));
		assertEquals("give %player% diamond 5", run.saved().getString("epic-treasure.treasures.1.command"));
		assertEquals(null, run.saved().get("epic-treasure.treasures.2"));

		// Slot 46 leaves without saving, so the emerald put in slot 7 never reaches the config.
		run.act("click 15", "put 7 EMERALD", "click 46");
		assertEquals(null, run.saved().get("epic-treasure.treasures.2"));

		// Taking out the command paper too and then saving leaves an empty treasures section, and
		// reopening the editor must not raise an error.
		run.act("click 15", "click 0", "click 49");
		assertEquals(0, run.saved().getConfigurationSection("epic-treasure.treasures").getKeys(false).size());
		assertFalse(run.act("click 46", "click 15").contains("error"));
	}

	@Test
	void allowedBlocksSaveTheSlotsAndCancelKeepsTheConfig() throws Exception {
		// After slot 0 is taken out, COAL_ORE goes into slot 4 and slot 40 saves; the blocks still
		// in slots 0 to 26 become the list in slot order.
		run.act("click 13", "click 6", "click 17", "click 0", "put 4 COAL_ORE", "click 40");
		assertEquals(Arrays.asList("GOLD_ORE", "COAL_ORE"), run.saved().getStringList("epic-treasure.allowed-blocks"));
		run.act("put 5 IRON_ORE");
		assertTrue(run.act("click 43").contains(EPIC));
		assertEquals(Arrays.asList("GOLD_ORE", "COAL_ORE", "IRON_ORE"), run.saved().getStringList("epic-treasure.allowed-blocks"));
		// Cancel/Go back at slot 37, after slot 0 was taken out, keeps the three saved blocks.
		run.act("click 17", "click 0", "click 37");
		assertEquals(3, run.saved().getStringList("epic-treasure.allowed-blocks").size());
	}
}
