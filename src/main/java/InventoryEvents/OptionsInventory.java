/*
 * Serves the Options screen, where two buttons flip boolean settings, one opens the allowed worlds
 * menu, one reloads the config and one returns to the main menu. Flips go through toggle, which
 * saves the new value and reopens this screen.
 */
package InventoryEvents;

import me.branotor.StoneTreasures.GUICreator;
import me.branotor.StoneTreasures.MainTreasures;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Handles clicks in the options screen, GUICreator.optionsInventory. Every click in it is
 * cancelled.
 */
public class OptionsInventory implements Listener
{
	MainTreasures plugin = MainTreasures.getPlugin(MainTreasures.class);
	GUICreator gui = new GUICreator();

	String guiPrefix = ChatColor.RED + "" + ChatColor.BOLD + "GUI > ";

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		// Unlike the other menus, this title has no bold code, so the match is on red plus Options
		// alone.
		if (!e.getInventory().getName().equals(ChatColor.RED + "Options"))
			return;
		e.setCancelled(true);
		final Player player = (Player) e.getWhoClicked();
		ItemStack clickedItem = e.getCurrentItem();
		if (clickedItem == null || !clickedItem.hasItemMeta() || clickedItem.getItemMeta().getDisplayName() == null)
			return;
		String clickedName = clickedItem.getItemMeta().getDisplayName();
		Material clickedType = clickedItem.getType();

		if (clickedType.equals(Material.CONCRETE) && clickedName.equals(ChatColor.GRAY + "Survival Only"))
			toggle(player, "options.survival-only", "Survival only");
		else if (clickedType.equals(Material.CONCRETE) && clickedName.equals(ChatColor.GRAY + "Drop items to inventory"))
			toggle(player, "options.drop-to-inventory", "Dropping items to the inventory");
		else if (clickedType.equals(Material.DIAMOND_PICKAXE) && clickedName.equals(ChatColor.GRAY + "Allowed Worlds"))
			gui.allowedWorldsGui(player);
		else if (clickedType.equals(Material.REDSTONE_TORCH_ON) && clickedName.equals(ChatColor.GRAY + "Reload"))
		{
			// Re-reads config.yml from disk before inventories are closed, so settings edited in
			// the file replace the ones held in memory.
			plugin.reloadConfig();
			// Closes every online player's inventory, so no menu shows the settings from before.
			plugin.getTreasureEvents().onConfigReload();
			player.sendMessage(guiPrefix + ChatColor.GREEN + "Config reloaded!");
		}
		else if (clickedType.equals(Material.WOOD_DOOR) && clickedName.equals(ChatColor.DARK_RED + "Go back"))
			gui.generalInventory(player);
	}

	/**
	 * Flips the option, saves it and reopens the screen so the button shows the new setting.
	 */
	void toggle(Player player, String path, String option)
	{
		// getBoolean yields false for a missing path, so an option absent from the config becomes
		// true on its first flip; with survival-only at true, one click stores false and reports
		// disabled.
		boolean enabled = !plugin.getConfig().getBoolean(path);
		plugin.getConfig().set(path, enabled);
		plugin.saveConfig();
		if (enabled)
			player.sendMessage(guiPrefix + ChatColor.GREEN + option + " enabled!");
		else
			player.sendMessage(guiPrefix + ChatColor.RED + option + " disabled!");
		gui.optionsInventory(player);
	}

}
