// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
	String getName();

	int getSize();

	InventoryType getType();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	int firstEmpty();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
