// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	Item dropItem(Location location, ItemStack item);
}
