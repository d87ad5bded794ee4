// Stand-in Minecraft server (see README): what the plug-in needs of one, printing what players see.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

class StandInWorld implements World {
	private final PrintStream out;
	private final String name;
	final List<StandInItem> items = new ArrayList<StandInItem>();

	StandInWorld(PrintStream out, String name) {
		this.out = out;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Item dropItem(Location location, ItemStack item) {
		StandInItem dropped = new StandInItem(location.clone(), item.clone());
		// Dropped items here never despawn, unlike on a real server.
		items.add(dropped);
		out.println("drop " + item + " at " + location);
		return dropped;
	}
}
