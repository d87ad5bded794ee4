/*
 * Routes the main StoneTreasures menu: Options, Edit treasures and Close GUI each open one screen
 * or close the view.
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
 * Handles clicks in the main menu, GUICreator.generalInventory. Every click in it is cancelled.
 */
public class GeneralInventory implements Listener
{
	GUICreator gui = new GUICreator();

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		if (!e.getInventory().getName().equals(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "StoneTreasures"))
			return;
		// Cancelling before the item checks locks the whole view, because getInventory names the
		// top menu even when the click lands in the player's own inventory below it.
		e.setCancelled(true);
		final Player player = (Player) e.getWhoClicked();
		ItemStack clickedItem = e.getCurrentItem();
		if (clickedItem == null || !clickedItem.hasItemMeta() || clickedItem.getItemMeta().getDisplayName() == null)
			return;
		String clickedName = clickedItem.getItemMeta().getDisplayName();
		Material clickedType = clickedItem.getType();

		// The material and the coloured name must both match, so a player's item of the same
		// material with a plain name does nothing.
		if (clickedType.equals(Material.REDSTONE_COMPARATOR) && clickedName.equals(ChatColor.RED + "Options"))
			gui.optionsInventory(player);
		else if (clickedType.equals(Material.COMPASS) && clickedName.equals(ChatColor.GOLD + "Edit treasures"))
			gui.treasuresGui(player);
		else if (clickedType.equals(Material.WOOD_DOOR) && clickedName.equals(ChatColor.DARK_RED + "Close GUI"))
			player.closeInventory();
	}

}
