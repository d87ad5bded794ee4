package InventoryEvents;

import me.branotor.StoneTreasures.GUICreator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles clicks in the rename anvil, GUICreator.nameEdit. Taking the result (slot 2) gives its
 * name to the item being edited and reopens the item editor with it. Every click is cancelled.
 */
public class NameEdit implements Listener
{
	GUICreator gui = new GUICreator();

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		if (!e.getInventory().getName().equals(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Set Name"))
			return;
		e.setCancelled(true);
		final Player player = (Player) e.getWhoClicked();
		ItemStack result = e.getCurrentItem();
		if (e.getRawSlot() != 2 || result == null || !result.hasItemMeta())
			return;
		ItemStack item = GUICreator.nameEditItems.remove(player);
		if (item == null)
			return;
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(result.getItemMeta().getDisplayName());
		item.setItemMeta(meta);
		gui.editItemGUI(player, item);
	}

}
