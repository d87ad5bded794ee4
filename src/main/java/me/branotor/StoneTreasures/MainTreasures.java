/*
 * Entry point of the plug-in: onEnable writes the default config and registers the treasure
 * listener and the menu listeners, and onCommand opens the main menu for a player holding
 * stonetreasures.admin. The TreasureEvents instance is kept so that the options menu can reach it
 * during a reload.
 */
package me.branotor.StoneTreasures;

import InventoryEvents.AllowedWorldsGui;
import InventoryEvents.EditItemGUI;
import InventoryEvents.EditTreasuresGUI;
import InventoryEvents.GeneralAttributesGUI;
import InventoryEvents.GeneralInventory;
import InventoryEvents.NameEdit;
import InventoryEvents.OptionsInventory;
import InventoryEvents.TreasureAllowedBlocksGUI;
import InventoryEvents.TreasureOptionsGUI;
import InventoryEvents.TreasuresGui;
import events.TreasureEvents;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: writes the default config, registers the treasure and menu listeners
 * and serves /stonetreasures, which opens the main menu for admins.
 */
public class MainTreasures extends JavaPlugin {

	/**
	 * Set in onEnable; getTreasureEvents returns null before that.
	 */
	TreasureEvents treasureEvents;

	@Override
	public void onEnable() {
		// Writes the bundled config.yml only when the data folder has none, so an edited file
		// stays in place.
		saveDefaultConfig();
		treasureEvents = new TreasureEvents();
		PluginManager manager = getServer().getPluginManager();
		// Each menu listener shown returns at once for any inventory title other than its own.
		manager.registerEvents(treasureEvents, this);
		manager.registerEvents(new EditTreasuresGUI(), this);
		manager.registerEvents(new TreasureOptionsGUI(), this);
		manager.registerEvents(new GeneralInventory(), this);
		manager.registerEvents(new OptionsInventory(), this);
		manager.registerEvents(new AllowedWorldsGui(), this);
		manager.registerEvents(new TreasuresGui(), this);
		manager.registerEvents(new TreasureAllowedBlocksGUI(), this);
		manager.registerEvents(new GeneralAttributesGUI(), this);
		manager.registerEvents(new EditItemGUI(), this);
		manager.registerEvents(new NameEdit(), this);
	}

	/**
	 * The TreasureEvents instance that onEnable registered.
	 */
	public TreasureEvents getTreasureEvents() {
		return treasureEvents;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can open the StoneTreasures menu!");
			// Returning true in every branch keeps Bukkit from printing the command's usage text.
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("stonetreasures.admin")) {
			player.sendMessage(ChatColor.RED + "You don't have permission to do that!");
			return true;
		}
		new GUICreator().generalInventory(player);
		return true;
	}
}
