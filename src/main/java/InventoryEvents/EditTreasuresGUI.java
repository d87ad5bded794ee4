/*
 * Handles clicks in the per-tier treasure editor, whose inventory title names the tier in plural
 * form, such as "Rare Treasures". Each click first maps that title to a tier word, which builds
 * the config paths and is passed back to GUICreator. Decorative panes are locked, and the door
 * button returns to that tier's options screen. Save and Save and Quit write the first 36 slots
 * into the config as a numbered list of command or item entries, then write the config to disk.
 */
package InventoryEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.branotor.StoneTreasures.GUICreator;
import me.branotor.StoneTreasures.MainTreasures;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class EditTreasuresGUI implements Listener
{
	/**
	 * Plugin whose config holds the treasure lists; every save goes through its getConfig and
	 * saveConfig.
	 */
	Plugin plugin = MainTreasures.getPlugin(MainTreasures.class);
	GUICreator gui = new GUICreator();
	/**
	 * Overwritten with each stored item's enchantments during a save, so between clicks it holds
	 * only the last item's map.
	 */
	Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();

	String guiPrefix = ChatColor.RED + "" + ChatColor.BOLD + "GUI > ";

	@EventHandler
	public void inventoryClick(InventoryClickEvent e)
	{
		Inventory open = e.getInventory();
		final Player player = (Player) e.getWhoClicked();
		// The item in the clicked slot, which can be null, for example when an empty slot is
		// clicked.
		ItemStack clickedItem = e.getCurrentItem();

		String commonName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Common Treasures";
		String uncommonName = ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Uncommon Treasures";
		String rareName = ChatColor.YELLOW + "" + ChatColor.BOLD + "Rare Treasures";
		String epicName = ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Epic Treasures";
		String legendaryName = ChatColor.RED + "" + ChatColor.BOLD + "Legendary Treasures";

		String invName = open.getName();
		// The tier word becomes the config prefix, as in "rare-treasure.treasures". A title
		// matching none of the five names returns before the event is touched.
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

		if (clickedItem != null && clickedItem.hasItemMeta())
		{
			if (clickedItem.getItemMeta().getDisplayName() != null)
			{
				String clickedName = clickedItem.getItemMeta().getDisplayName();
				// Filler panes carry a single-space name, and cancelling keeps them from being
				// picked up.
				if (clickedItem.getType().equals(Material.STAINED_GLASS_PANE)  && clickedName.equals(" "))
				{
					e.setCancelled(true);
				}
				else if (clickedItem.getType().equals(Material.WOOD_DOOR) && clickedName.equals(ChatColor.DARK_RED + "Cancel/Go back"))
				{
					e.setCancelled(true);
					// Reopening the options screen for the same tier discards any unsaved changes
					// in the editor.
					gui.treasureOptions(player, current);
					return;
				}
				else if ((clickedItem.getType().equals(Material.PAPER) && clickedName.equals(ChatColor.GREEN + "Save"))
						|| (clickedItem.getType().equals(Material.CHEST) && clickedName.equals(ChatColor.GREEN + "Save and Quit")))
				{
					e.setCancelled(true);
					// Clears the whole list before rewriting it, so entries from an earlier,
					// longer save do not survive. The emptied section stays for the readers.
					plugin.getConfig().createSection(current + "-treasure.treasures");
					// Numbers stored entries consecutively from 1, skipping empty slots. With
					// items only in slots 0 and 3, they become entries 1 and 2.
					int tracker = 0;
					// Only slots 0 to 35 are read, so anything in later slots is never stored.
					for (int x = 0; x < 36; x++)
					{
						ItemStack item = open.getItem(x);

						if (item != null)
						{
							Material mat = item.getType();
							if (!mat.equals(Material.AIR))
							{
								tracker++;
								// For the rare tier and the third entry, this gives
								// "rare-treasure.treasures.3." with the field name appended below.
								String path = current + "-treasure.treasures." + tracker + ".";

								// Paper named "Command:" is stored as a command entry instead of
								// an item.
								if (mat.equals(Material.PAPER) && (ChatColor.DARK_GRAY + "Command:").equals(item.getItemMeta().getDisplayName()))
								{
									plugin.getConfig().set(path + "type", "command");
									// The command text is the first lore line with its colour
									// codes stripped.
									String command = ChatColor.stripColor(item.getItemMeta().getLore().get(0));
									plugin.getConfig().set(path + "command", command);
								}
								else
								{
									plugin.getConfig().set(path + "type", "item");
									ItemMeta itemMeta = item.getItemMeta();
									String name = itemMeta.getDisplayName();
									if (name != null)
									{
										// Turns section-sign colour codes into ampersand codes, so
										// the stored name uses the & form.
										if (name.contains("§"))
											name = name.replace("§", "&");
									}
									int amount = item.getAmount();
									// Durability is stored as the entry's damage-value.
									int damage = item.getDurability();
									List<String> lore = itemMeta.getLore();
									enchants = item.getEnchantments();

									{
										plugin.getConfig().set(path + "item", mat.name());
										plugin.getConfig().set(path + "damage-value", damage);
										plugin.getConfig().set(path + "amount", amount);
										if (name != null)
											plugin.getConfig().set(path + "name", name);
										plugin.getConfig().set(path + "lore", lore);
										List<String> enchantList = new ArrayList<String>();
										for (Enchantment enchantment : enchants.keySet())
										{
											if (enchants.get(enchantment) != null)
											{
												// Each enchantment is stored as "NAME:level", for
												// example "DAMAGE_ALL:3".
												enchantList.add(enchantment.getName() + ":" + enchants.get(enchantment));
											}
										}
										// Items without enchantments get no enchants key at all.
										if (!enchants.isEmpty())
											plugin.getConfig().set(path + "enchants", enchantList);
									}
								}
							}
						}
					}
					// The config is written to disk once every entry is stored, so a save with no
					// entries reaches the disk too.
					plugin.saveConfig();
					// Save and Quit saves in the same layout, then reopens the tier's options screen.
					if (clickedItem.getType().equals(Material.CHEST))
					{
						gui.treasureOptions(player, current);
						player.sendMessage(guiPrefix + ChatColor.GREEN + "Saved and quit!");
					}
					else
						player.sendMessage(guiPrefix + ChatColor.GREEN + "Saved!");
					return;
				}
			}
			else return;
		}
		else return;
	}

}
