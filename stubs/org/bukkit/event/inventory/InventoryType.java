// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27), ANVIL(3), PLAYER(36);

	private final int size;

	InventoryType(int defaultSize) {
		this.size = defaultSize;
	}

	public int getDefaultSize() {
		return size;
	}
}
