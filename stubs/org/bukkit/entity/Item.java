// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
	ItemStack getItemStack();

	void setPickupDelay(int delay);
}
