/*
 * Walks Attribute Mode end to end. Setup opens the main menu and clicks slots 13 and 24 to reach
 * Select Item. Each test then drives clicks by slot and checks the text that run.act returns.
 */
package me.branotor.StoneTreasures;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AttributeModeTest {
	static final String SELECT = "sees " + ChatColor.DARK_PURPLE + ChatColor.BOLD + "Select Item";
	static final String EDIT = "sees " + ChatColor.DARK_PURPLE + ChatColor.BOLD + "Edit Item";

	@TempDir
	File folder;
	ServerRun run;

	@BeforeEach
	void selectItem() throws Exception {
		run = new ServerRun(folder);
		run.act("join Steve", "perm stonetreasures.admin", "/stonetreasures", "click 13", "click 24");
	}

	@Test
	void theRenamedItemGoesToTheInventory() {
		run.act("put 4 DIAMOND_SWORD");
		// With the sword in slot 4, slot 15 is Continue, and slot 9 then opens the rename anvil.
		assertTrue(run.act("click 15", "click 9").contains("sees " + ChatColor.DARK_PURPLE + ChatColor.BOLD + "Set Name"));
		String renamed = run.act("rename Blade", "click 2");
		assertTrue(renamed.contains(EDIT) && renamed.contains("40: DIAMOND_SWORD x1 name \"Blade\""));
		// Renaming must not hand the Name button's name tag to the player.
		assertFalse(renamed.contains("Steve gets NAME_TAG"));
		String saved = run.act("click 11", "click 43");
		assertTrue(saved.contains("Steve gets DIAMOND_SWORD x1 name \"Blade\"") && !saved.contains("Steve gets SIGN"));
		assertTrue(saved.contains("sees " + ChatColor.DARK_GREEN + ChatColor.BOLD + "Treasure Types"));
	}

	@Test
	void continueNeedsAnItemAndTheOtherButtonsLeadBack() {
		// With slot 4 empty, Continue must not open the Edit Item screen.
		assertFalse(run.act("click 15").contains(EDIT));
		assertTrue(run.act("click 0").contains("click 0 cancelled"));
		run.act("put 4 DIAMOND", "click 15");
		assertTrue(run.act("click 37").contains(SELECT));
		assertTrue(run.act("click 11").contains("Treasure Types"));
	}
}
