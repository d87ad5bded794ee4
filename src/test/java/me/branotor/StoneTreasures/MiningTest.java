/*
 * Checks how a broken block turns into a treasure: which tier wins the roll, the gates that stop a
 * find, how the reward is delivered and announced, and how enchant strings are read. minerOf makes
 * one tier certain and the others impossible. lastEnchants reads the newest reward from Steve's
 * inventory.
 */
package me.branotor.StoneTreasures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MiningTest {
	@TempDir
	File folder;

	/** Steve, allowed to find treasures of the tier, which alone has a sure chance. */
	private ServerRun minerOf(String tier) throws Exception {
		ServerRun run = new ServerRun(folder);
		for (String each : new String[] {"common", "uncommon", "rare", "epic", "legendary"}) {
			// A chance of 100 for the chosen tier and 0 for the others makes the outcome of each
			// break predictable.
			run.config().set(each + "-treasure.percent-chance", each.equals(tier) ? 100 : 0);
		}
		// A find needs both stonetreasures.use and the tier's permission, as
		// eachGateKeepsTheTreasure shows.
		run.act("join Steve", "perm stonetreasures.use", "perm stonetreasures." + tier);
		return run;
	}

	private static Player player(String name) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	private static Map<Enchantment, Integer> lastEnchants() {
		Player steve = player("Steve");
		// Takes the slot just before the first empty one, which holds the newest reward as long as
		// rewards fill the inventory in order with no gaps.
		return steve.getInventory().getItem(steve.getInventory().firstEmpty() - 1).getEnchantments();
	}

	@Test
	void itemTreasureGoesToTheInventoryWithMessageSoundAndBroadcast() throws Exception {
		ServerRun run = minerOf("rare");
		run.act("join Alex", "join Steve");
		String found = run.act("break STONE");
		assertTrue(found.contains("Steve gets DIAMOND_PICKAXE x1 name \"" + ChatColor.YELLOW + "Miner's Pick\""));
		assertTrue(found.contains("[Steve] " + ChatColor.YELLOW + "You found a rare treasure: " + ChatColor.WHITE + "1x "));
		assertTrue(found.contains("Steve hears ENTITY_PLAYER_LEVELUP volume 1.0"));
		// The broadcast reaches Alex, and the next assertion checks that the finder is left out of
		// it.
		assertTrue(found.contains("[Alex] " + ChatColor.GOLD + "Steve " + ChatColor.YELLOW + "found a rare treasure: Miner's Pick"));
		assertFalse(found.contains("[Steve] " + ChatColor.GOLD));
	}

	@Test
	void withoutDropToInventoryTheTreasureDropsForTheFinderAlone() throws Exception {
		ServerRun run = minerOf("rare");
		run.config().set("options.drop-to-inventory", false);
		run.act("join Alex", "perm stonetreasures.use", "join Steve");
		assertTrue(run.act("break STONE").contains("drop DIAMOND_PICKAXE x1"));
		// The dropped item is reserved for the finder, so Alex's pickup is refused and Steve's
		// succeeds.
		assertTrue(run.act("join Alex", "pickup").contains("Alex may not pick up DIAMOND_PICKAXE"));
		assertTrue(run.act("join Steve", "pickup").contains("Steve gets DIAMOND_PICKAXE"));
	}

	@Test
	void aFullInventoryDropsTheTreasureWithTheDropMessage() throws Exception {
		ServerRun run = minerOf("common");
		for (int slot = 0; slot < 36; slot++) {
			player("Steve").getInventory().addItem(new ItemStack(Material.DIRT));
		}
		String found = run.act("break STONE");
		// With no free slot, the reward falls to the ground and the finder is told the inventory
		// is full.
		assertTrue(found.contains("drop COAL x4"));
		assertTrue(found.contains("[Steve] " + ChatColor.GRAY + "Your inventory is full"));
	}

	@Test
	void commandTreasureRunsAsTheConsoleAndOtherTypesAreErrors() throws Exception {
		ServerRun run = minerOf("epic");
		String found = run.act("break GOLD_ORE");
		// %player% in the stored command becomes the finder's name, and the console runs it.
		assertTrue(found.contains("console runs: give Steve diamond 5"));
		assertTrue(found.contains("[Steve] " + ChatColor.LIGHT_PURPLE + "You found an epic treasure: " + ChatColor.AQUA + "5 Diamonds"));
		assertTrue(found.contains("Steve hears BLOCK_NOTE_PLING"));

		run.config().set("epic-treasure.treasures.1.type", "potion");
		// A type the plug-in does not handle, here potion, yields an error that names it.
		assertTrue(run.act("break GOLD_ORE").contains("not potion"));
	}

	@Test
	void eachGateKeepsTheTreasure() throws Exception {
		ServerRun run = minerOf("common");
		// Breaking DIRT must find nothing, and so must creative mode, the nether and a player
		// without stonetreasures.use.
		assertFalse(run.act("break DIRT").contains("gets"));
		assertFalse(run.act("gamemode creative", "break STONE").contains("gets"));
		assertFalse(run.act("gamemode survival", "world nether", "break STONE").contains("gets"));
		assertFalse(run.act("join Alex", "perm stonetreasures.common", "break STONE").contains("gets"));
		run.act("perm stonetreasures.use");
		run.config().set("common-treasure.percent-chance", 0);
		run.config().set("uncommon-treasure.percent-chance", 100);
		// Alex holds only the common permission, so an uncommon win gives nothing until that
		// permission is added.
		assertFalse(run.act("break STONE").contains("gets"));
		assertTrue(run.act("perm stonetreasures.uncommon", "break STONE").contains("Alex gets IRON_INGOT x3"));
		run.config().createSection("uncommon-treasure.treasures");
		// An empty treasures section for the winning tier must not raise an error.
		assertFalse(run.act("break STONE").contains("error"));
		run.server.registerEvents(new Listener() {
			@EventHandler
			public void protectTheRegion(BlockBreakEvent e) {
				e.setCancelled(true);
			}
		}, null);
		// A listener that cancels the break, as a region guard would, stops the treasure too.
		assertFalse(run.act("break STONE").contains("gets"));
	}

	@Test
	void aTreasureWithNoAmountGivesOneItem() throws Exception {
		ServerRun run = minerOf("common");
		run.config().set("common-treasure.treasures.1.amount", null);
		assertTrue(run.act("break STONE").contains("Steve gets COAL x1 "));
	}

	@Test
	void theRarestTierThatPassesWinsAndMultipliersDivideTheRoll() throws Exception {
		ServerRun run = minerOf("common");
		run.config().set("legendary-treasure.percent-chance", 100);
		// legendary wins the roll, so Steve, who may find common treasures alone, gets nothing
		assertFalse(run.act("break STONE").contains("gets"));
		assertTrue(run.act("perm stonetreasures.legendary", "break STONE").contains("Steve gets DIAMOND_SWORD"));

		// The common chance is now 1e-8 percent. Dividing by 1e12 turns even a roll of 100 into
		// 1e-10, which is below that chance, but the multiplier applies only to a player holding
		// its permission.
		run.config().set("common-treasure.percent-chance", 0.00000001);
		run.config().set("legendary-treasure.percent-chance", 0);
		run.config().set("multiplier-permissions.1.multiplier", 1e12);
		assertFalse(run.act("break STONE").contains("gets"));
		assertTrue(run.act("perm stonetreasures.multiplier.double", "break STONE").contains("Steve gets COAL"));
	}

	@Test
	void enchantsComeInFourFormsAndABareNameIsAnError() throws Exception {
		ServerRun run = minerOf("common");
		String enchants = "common-treasure.treasures.1.enchants";
		run.config().set(enchants, Arrays.asList("DAMAGE_ALL:3"));
		run.act("break STONE");
		// "NAME:level" applies exactly that level.
		assertEquals(3, (int) lastEnchants().get(Enchantment.DAMAGE_ALL));

		run.config().set(enchants, Arrays.asList("FIRE_ASPECT:random"));
		for (int i = 0; i < 10; i++) {
			run.act("break STONE");
			int level = lastEnchants().get(Enchantment.FIRE_ASPECT);
			// "NAME:random" picks a level from 1 up to the enchantment's maximum, which is 2 for
			// FIRE_ASPECT.
			assertTrue(level >= 1 && level <= 2);
		}

		run.config().set(enchants, Arrays.asList("random:7"));
		run.act("break STONE");
		// "random:7" picks one enchantment and gives it level 7; a bare "random" also picks one
		// enchantment.
		assertEquals(Arrays.asList(7), Arrays.asList(lastEnchants().values().toArray()));

		run.config().set(enchants, Arrays.asList("random"));
		run.act("break STONE");
		assertEquals(1, lastEnchants().size());

		// A bare enchantment name, unlike a bare random, has no level to use and is reported as an
		// error.
		run.config().set(enchants, Arrays.asList("DAMAGE_ALL"));
		assertTrue(run.act("break STONE").contains("doesn't have a level"));
	}
}
