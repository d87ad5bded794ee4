/*
 * Edits one tier's allowed-blocks list in a chest menu whose title names the tier. The tier is
 * found by rebuilding each tier's title and comparing it with the open one. Panes and buttons are
 * cancelled, while block items with no display name fall through the early return and can be
 * moved. Save writes the slots and stays, Save and quit writes and returns to the tier's options,
 * and Cancel/Go back returns without writing.
 */
package InventoryEvents;

import java.util.ArrayList;
import java.util.List;

import me.branotor.StoneTreasures.GUICreator;
import me.branotor.StoneTreasures.MainTreasures;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Handles clicks in a tier's allowed blocks screen, GUICreator.treasureAllowedBlocksGUI. Slots 0
 * to 26 hold the blocks, which the player may take out or put in.
 */
public class TreasureAllowedBlocksGUI implements Listener
{
	Plugin plugin = MainTreasures.getPlugin(MainTreasures.class);
	GUICreator gui = new GUICreator();

	String guiPrefix = ChatColor.RED + "" + ChatColor.BOLD + "GUI > ";

	String[] tiers = {"common", "uncommon", "rare", "epic", "legendary"};
	/**
	 * Matched to tiers by index; common and uncommon share dark grey, and the title text still
	 * tells them apart.
	 */
	ChatColor[] tierColors = {ChatColor.DARK_GRAY, ChatColor.DARK_GRAY, ChatColor.YELLOW, ChatColor.LIGHT_PURPLE, ChatColor.RED};

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		Inventory open = e.getInventory();
		final Player player = (Player) e.getWhoClicked();
		ItemStack clickedItem = e.getCurrentItem();

		// The tier comes from the exact title, for example "Rare Allowed Blocks" in yellow and bold.
		String current = null;
		for (int x = 0; x < tiers.length; x++)
		{
			// Upper-cases only the first letter, so "legendary" becomes "Legendary Allowed
			// Blocks".
			String title = tiers[x].substring(0, 1).toUpperCase() + tiers[x].substring(1) + " Allowed Blocks";
			if (open.getName().equals(tierColors[x] + "" + ChatColor.BOLD + title))
				current = tiers[x];
		}
		// A title that matches no tier leaves current null and ends the handler before anything is
		// cancelled.
		if (current == null || clickedItem == null || !clickedItem.hasItemMeta() || clickedItem.getItemMeta().getDisplayName() == null)
			return;
		String clickedName = clickedItem.getItemMeta().getDisplayName();
		Material clickedType = clickedItem.getType();

		if (clickedType.equals(Material.STAINED_GLASS_PANE) && clickedName.equals(" "))
			e.setCancelled(true);
		else if (clickedType.equals(Material.WOOD_DOOR) && clickedName.equals(ChatColor.DARK_RED + "Cancel/Go back"))
		{
			// Goes back without writing anything.
			e.setCancelled(true);
			gui.treasureOptions(player, current);
		}
		else if (clickedType.equals(Material.PAPER) && clickedName.equals(ChatColor.GREEN + "Save"))
		{
			e.setCancelled(true);
			saveBlocks(open, current);
			player.sendMessage(guiPrefix + ChatColor.GREEN + "Saved!");
		}
		else if (clickedType.equals(Material.CHEST) && clickedName.equals(ChatColor.GREEN + "Save and quit"))
		{
			e.setCancelled(true);
			saveBlocks(open, current);
			gui.treasureOptions(player, current);
			player.sendMessage(guiPrefix + ChatColor.GREEN + "Saved and quit!");
		}
	}

	/**
	 * Writes the types of the items in slots 0 to 26 as the tier's allowed blocks.
	 */
	void saveBlocks(Inventory open, String current)
	{
		List<String> blocks = new ArrayList<String>();
		for (int x = 0; x < 27; x++)
		{
			ItemStack item = open.getItem(x);
			// Only the material name is kept, so amounts and item meta are lost: a stack of 4
			// COAL_ORE saves as one "COAL_ORE". The list follows slot order, and a material in two
			// slots appears twice.
			if (item != null && !item.getType().equals(Material.AIR))
				blocks.add(item.getType().name());
		}
		// The path is built from the tier, for example "epic-treasure.allowed-blocks".
		plugin.getConfig().set(current + "-treasure.allowed-blocks", blocks);
		plugin.saveConfig();
	}

}
