/*
 * Handles clicks in a tier's options screen, whose title uses the singular form, such as "Epic
 * Treasure", unlike the editor's plural titles. The title gives the tier word. The broadcast and
 * sound buttons flip booleans under "<tier>-treasure", save the config, report the new state in
 * chat and redraw the screen. Other buttons hand the player to GUICreator's allowed-blocks screen,
 * treasure editor or overview. Every click that reaches a button is cancelled, so items can't be
 * taken out.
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
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class TreasureOptionsGUI implements Listener
{
	Plugin plugin = MainTreasures.getPlugin(MainTreasures.class);
	GUICreator gui = new GUICreator();

	/**
	 * Prefix on every chat reply sent from this screen.
	 */
	String guiPrefix = ChatColor.RED + "" + ChatColor.BOLD + "GUI > ";

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		Inventory open = e.getInventory();
		final Player player = (Player) e.getWhoClicked();
		ItemStack clickedItem = e.getCurrentItem();

		String commonName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Common Treasure";
		String uncommonName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Uncommon Treasure";
		String rareName = ChatColor.YELLOW + "" + ChatColor.BOLD + "Rare Treasure";
		String epicName = ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Epic Treasure";
		String legendaryName = ChatColor.RED + "" + ChatColor.BOLD + "Legendary Treasure";

		// The tier word built here prefixes the config keys and selects which screen GUICreator
		// opens next.
		String invName = open.getName();
		String current = "common";
		if (invName.equals(commonName))
			current = "common";
		else if (invName.equals(uncommonName))
			current = "uncommon";
		else if (invName.equals(rareName))
			current = "rare";
		else if (invName.equals(epicName))
			current = "epic";
		else if (invName.equals(legendaryName))
			current = "legendary";
		else
			return;
		// Check if the inventory is the right one.
		if (open.getName().equals(invName))
		{
			// Empty slots and items without meta are cancelled as well.
			if (clickedItem != null)
			{
				if (clickedItem.hasItemMeta())
				{
					if (clickedItem.getItemMeta().getDisplayName() != null)
					{
						String clickedName = clickedItem.getItemMeta().getDisplayName();
						Material clickedType = clickedItem.getType();

						// The chance button is locked but has no action here.
						if (clickedName.equals(ChatColor.GOLD + "Edit chance") && clickedType.equals(Material.DOUBLE_PLANT))
							e.setCancelled(true);
						else if (clickedName.equals(ChatColor.GREEN + "Broadcast") && clickedType.equals(Material.CONCRETE))
						{
							e.setCancelled(true);
							// getBoolean returns false for a missing key, so the first click on a
							// tier with no setting enables broadcasting.
							if (plugin.getConfig().getBoolean(current + "-treasure.broadcast.enabled"))
							{
								plugin.getConfig().set(current + "-treasure.broadcast.enabled", false);
								plugin.saveConfig();
								player.sendMessage(guiPrefix + ChatColor.RED + "Broadcast disabled for " + current + " treasures!");
								// Reopening the screen redraws it, so the button shows the new
								// state.
								gui.treasureOptions(player, current);
							}
							else
							{
								plugin.getConfig().set(current + "-treasure.broadcast.enabled", true);
								plugin.saveConfig();
								player.sendMessage(guiPrefix + ChatColor.GREEN + "Broadcast enabled for " + current + " treasures!");
								gui.treasureOptions(player, current);
							}
						}
						else if (clickedName.equals(ChatColor.GREEN + "Sound") && clickedType.equals(Material.CONCRETE))
						{
							e.setCancelled(true);
							if (plugin.getConfig().getBoolean(current + "-treasure.playsound.enabled"))
							{
								plugin.getConfig().set(current + "-treasure.playsound.enabled", false);
								plugin.saveConfig();
								player.sendMessage(guiPrefix + ChatColor.RED + "Playsound disabled for " + current + " treasures!");
								gui.treasureOptions(player, current);
							}
							else
							{
								plugin.getConfig().set(current + "-treasure.playsound.enabled", true);
								plugin.saveConfig();
								player.sendMessage(guiPrefix + ChatColor.GREEN + "Playsound enabled for " + current + " treasures!");
								gui.treasureOptions(player, current);
							}
						}
						else if (clickedName.equals(ChatColor.GOLD + "Edit allowed blocks") && clickedType.equals(Material.GRASS))
						{
							e.setCancelled(true);
							// Opens the allowed-blocks screen for the same tier.
							gui.treasureAllowedBlocksGUI(player, current);
						}
						else if (clickedName.equals(ChatColor.YELLOW + "Edit Treasures"))
						{
							e.setCancelled(true);
							// Matches on name alone, so the button works whatever its material.
							gui.editTreasuresGUI(player, current);
						}
						else if (clickedName.equals(ChatColor.DARK_RED + "Go Back"))
						{
							e.setCancelled(true);
							// Returns to the overview of all tiers, which takes no tier argument.
							gui.treasuresGui(player);
						}
						else e.setCancelled(true);
					}
				}
				else
					e.setCancelled(true);
			}
			else
				e.setCancelled(true);
		}
	}

}
