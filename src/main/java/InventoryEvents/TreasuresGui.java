/*
 * Lists the five treasure tiers and the Attribute Mode entry. A tier icon calls
 * GUICreator.treasureOptions with the lower-case tier key that the other menus build config paths
 * from, such as "rare" for "rare-treasure.". Go back returns to the main menu.
 */
package InventoryEvents;

import me.branotor.StoneTreasures.GUICreator;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Handles clicks in the treasure types screen, GUICreator.treasuresGui: each tier's icon opens that
 * tier's options. Every click in it is cancelled.
 */
public class TreasuresGui implements Listener
{
	GUICreator gui = new GUICreator();

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		if (!e.getInventory().getName().equals(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Treasure Types"))
			return;
		// Cancelled before the item checks, so nothing in this view can be moved, the player's own
		// inventory included.
		e.setCancelled(true);
		final Player player = (Player) e.getWhoClicked();
		ItemStack clickedItem = e.getCurrentItem();
		if (clickedItem == null || !clickedItem.hasItemMeta() || clickedItem.getItemMeta().getDisplayName() == null)
			return;
		String clickedName = clickedItem.getItemMeta().getDisplayName();
		Material clickedType = clickedItem.getType();

		// Each branch pairs a material with a coloured name. The legendary one also needs bold and
		// an upper-case label, so a label changed in GUICreator must be changed here too.
		if (clickedType.equals(Material.INK_SACK) && clickedName.equals(ChatColor.GRAY + "Common"))
			gui.treasureOptions(player, "common");
		else if (clickedType.equals(Material.ENDER_PEARL) && clickedName.equals(ChatColor.DARK_GRAY + "Uncommon"))
			gui.treasureOptions(player, "uncommon");
		else if (clickedType.equals(Material.SLIME_BALL) && clickedName.equals(ChatColor.YELLOW + "Rare"))
			gui.treasureOptions(player, "rare");
		else if (clickedType.equals(Material.DIAMOND) && clickedName.equals(ChatColor.LIGHT_PURPLE + "Epic"))
			gui.treasureOptions(player, "epic");
		else if (clickedType.equals(Material.DIAMOND_SWORD) && clickedName.equals(ChatColor.RED + "" + ChatColor.BOLD + "LEGENDARY"))
			gui.treasureOptions(player, "legendary");
		else if (clickedType.equals(Material.WOOD_DOOR) && clickedName.equals(ChatColor.DARK_RED + "Go back"))
			gui.generalInventory(player);
		else if (clickedType.equals(Material.ENCHANTED_BOOK) && clickedName.equals(ChatColor.DARK_PURPLE + "Attribute Mode"))
			gui.generalAttributesGUI(player);
	}

}
