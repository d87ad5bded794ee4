// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, InventoryHolder {
	PlayerInventory getInventory();

	GameMode getGameMode();

	// Bukkit hands back an InventoryView here, which no caller reads.
	void openInventory(Inventory inventory);

	void closeInventory();
}
