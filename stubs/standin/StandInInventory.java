// Stand-in Minecraft server (see README): what the plug-in needs of one, printing what players see.
package standin;

import java.io.PrintStream;
import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest, an anvil or a player's inventory; it keeps copies of the stacks laid into it. */
class StandInInventory implements PlayerInventory {
	private final PrintStream out;
	private final InventoryType type;
	private final String name;
	private final ItemStack[] slots;

	StandInInventory(PrintStream out, InventoryType type, int size, String name) {
		this.out = out;
		this.type = type;
		this.name = name;
		this.slots = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	public InventoryType getType() {
		return type;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item == null ? null : item.clone();
	}

	public int firstEmpty() {
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	/** Lays each stack into the first empty slot; what finds none is handed back. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = firstEmpty();
			if (slot < 0) {
				left.put(i, items[i]);
			} else {
				setItem(slot, items[i]);
				if (type == InventoryType.PLAYER) {
					out.println(name + " gets " + items[i]);
				}
			}
		}
		return left;
	}
}
