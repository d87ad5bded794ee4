/*
 * Lets an admin edit the options.allowed-worlds list from a chest menu titled Allowed Worlds in
 * bold blue. Clicks on filler panes and buttons are cancelled, but world items and unnamed items
 * pass through, so the player can drag worlds out of slots 0 to 26. Add current world writes the
 * player's world to the config at once and reopens the menu. Save rebuilds the list from the named
 * items left in those slots.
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
 * Handles clicks in the allowed worlds screen, GUICreator.allowedWorldsGui. Slots 0 to 26 hold one
 * item per world, named after it, which the player may take out or put in.
 */
public class AllowedWorldsGui implements Listener
{
	/**
	 * Looked up when the listener is built, which MainTreasures does in onEnable, so the plug-in
	 * instance already exists.
	 */
	Plugin plugin = MainTreasures.getPlugin(MainTreasures.class);
	GUICreator gui = new GUICreator();

	String guiPrefix = ChatColor.RED + "" + ChatColor.BOLD + "GUI > ";

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		Inventory open = e.getInventory();
		// The menu is recognised by its full title, colour codes included, so a title change in
		// GUICreator must be matched here.
		if (!open.getName().equals(ChatColor.BLUE + "" + ChatColor.BOLD + "Allowed Worlds"))
			return;
		final Player player = (Player) e.getWhoClicked();
		ItemStack clickedItem = e.getCurrentItem();
		// Returning here leaves the click uncancelled, which is what lets items with no display
		// name be moved freely.
		if (clickedItem == null || !clickedItem.hasItemMeta() || clickedItem.getItemMeta().getDisplayName() == null)
			return;
		String clickedName = clickedItem.getItemMeta().getDisplayName();
		Material clickedType = clickedItem.getType();

		if (clickedType.equals(Material.STAINED_GLASS_PANE) && clickedName.equals(" "))
			e.setCancelled(true);
		else if (clickedType.equals(Material.WOOD_DOOR) && clickedName.equals(ChatColor.RED + "Go back"))
		{
			e.setCancelled(true);
			gui.optionsInventory(player);
		}
		else if (clickedType.equals(Material.PAPER) && clickedName.equals(ChatColor.GREEN + "Add current world"))
		{
			e.setCancelled(true);
			String world = player.getWorld().getName();
			List<String> worlds = plugin.getConfig().getStringList("options.allowed-worlds");
			// Skipping a world already listed keeps repeated clicks from adding duplicates: with
			// ["world"] stored, a click in world "mine" gives ["world", "mine"], and a second
			// click changes nothing.
			if (!worlds.contains(world))
				worlds.add(world);
			plugin.getConfig().set("options.allowed-worlds", worlds);
			plugin.saveConfig();
			player.sendMessage(guiPrefix + ChatColor.GREEN + "Added " + world + " to the allowed worlds!");
			gui.allowedWorldsGui(player);
		}
		else if (clickedType.equals(Material.CHEST) && clickedName.equals(ChatColor.GREEN + "Save"))
		{
			e.setCancelled(true);
			// Each item left in slots 0 to 26 stands for the world its display name gives.
			List<String> worlds = new ArrayList<String>();
			for (int x = 0; x < 27; x++)
			{
				ItemStack item = open.getItem(x);
				if (item != null && item.hasItemMeta() && item.getItemMeta().getDisplayName() != null)
					worlds.add(item.getItemMeta().getDisplayName());
			}
			// Overwrites the whole list, so a world whose item was taken out is dropped: with only
			// "mine" left in slot 1, the saved list is ["mine"].
			plugin.getConfig().set("options.allowed-worlds", worlds);
			plugin.saveConfig();
			player.sendMessage(guiPrefix + ChatColor.GREEN + "Saved!");
		}
	}

}
