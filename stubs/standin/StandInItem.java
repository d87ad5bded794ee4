// Stand-in Minecraft server (see README): what the plug-in needs of one, printing what players see.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A stack lying in a world; the stand-in's pick-ups wait for no delay. */
class StandInItem implements Item {
	private final Location location;
	private final ItemStack stack;
	private final UUID uniqueId = UUID.randomUUID();

	StandInItem(Location location, ItemStack stack) {
		this.location = location;
		this.stack = stack;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public void setPickupDelay(int delay) {
	}
}
