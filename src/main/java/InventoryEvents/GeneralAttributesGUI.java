/*
 * Drives the Select Item screen, where the player drops an item into slot 4 before editing it. A
 * click on raw slot 4 returns before any cancel, so the item can be placed and taken back.
 * Continue passes that item to GUICreator.editItemGUI, and Go Back returns to the treasure types
 * screen. Clicks on unnamed items, or on named items matching no button, are left uncancelled.
 */
package InventoryEvents;

import me.branotor.StoneTreasures.GUICreator;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Handles clicks in the item selection screen, GUICreator.generalAttributesGUI. Slot 4 takes the
 * item to edit; the pointer panes and buttons are locked.
 */
public class GeneralAttributesGUI implements Listener
{
	GUICreator gui = new GUICreator();

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		Inventory open = e.getInventory();
		if (!open.getName().equals(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Select Item"))
			return;
		final Player player = (Player) e.getWhoClicked();
		ItemStack clickedItem = e.getCurrentItem();
		// Raw slot numbers count the top inventory first, so 4 here is the menu's own slot 4 and
		// never a slot of the player's inventory.
		if (e.getRawSlot() == 4 || clickedItem == null || !clickedItem.hasItemMeta() || clickedItem.getItemMeta().getDisplayName() == null)
			return;
		String clickedName = clickedItem.getItemMeta().getDisplayName();
		Material clickedType = clickedItem.getType();
		String pointer = ChatColor.RED + "" + ChatColor.BOLD;

		if (clickedType.equals(Material.STAINED_GLASS_PANE)
				&& (clickedName.equals(pointer + ">>>") || clickedName.equals(pointer + "<<<") || clickedName.equals(pointer + "^^^")))
			e.setCancelled(true);
		else if (clickedType.equals(Material.EYE_OF_ENDER) && clickedName.equals(ChatColor.GREEN + "Continue"))
		{
			e.setCancelled(true);
			// With slot 4 empty the player stays on this screen.
			if (open.getItem(4) != null)
				gui.editItemGUI(player, open.getItem(4));
		}
		else if (clickedType.equals(Material.WOOD_DOOR) && clickedName.equals(ChatColor.DARK_RED + "Go Back"))
		{
			e.setCancelled(true);
			gui.treasuresGui(player);
		}
	}

}
