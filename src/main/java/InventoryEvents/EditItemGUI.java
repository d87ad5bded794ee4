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
 * Handles clicks in the item editor, GUICreator.editItemGUI, which shows the item being edited in
 * slot 40. Every click in it is cancelled.
 */
public class EditItemGUI implements Listener
{
	GUICreator gui = new GUICreator();

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		Inventory open = e.getInventory();
		if (!open.getName().equals(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Edit Item"))
			return;
		e.setCancelled(true);
		final Player player = (Player) e.getWhoClicked();
		ItemStack clickedItem = e.getCurrentItem();
		if (clickedItem == null || !clickedItem.hasItemMeta() || clickedItem.getItemMeta().getDisplayName() == null)
			return;
		String clickedName = clickedItem.getItemMeta().getDisplayName();
		Material clickedType = clickedItem.getType();

		// Lore, Enchantments, Options and Durability have no screen, so their clicks are only
		// cancelled.
		if (clickedType.equals(Material.NAME_TAG) && clickedName.equals(ChatColor.YELLOW + "Name"))
			gui.nameEdit(player, open.getItem(40));
		else if (clickedType.equals(Material.WOOD_DOOR) && clickedName.equals(ChatColor.RED + "" + ChatColor.BOLD + "Cancel"))
			gui.generalAttributesGUI(player);
		else if (clickedType.equals(Material.CHEST) && clickedName.equals(ChatColor.GREEN + "Save and Leave"))
		{
			player.getInventory().addItem(open.getItem(40));
			gui.treasuresGui(player);
		}
	}

}
