// Stand-in Minecraft server (see README): what the plug-in needs of one, printing what players see.
package standin;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player {
	private final PrintStream out;
	private final String name;
	private final StandInInventory inventory;
	final Set<String> permissions = new HashSet<String>();
	StandInWorld world;
	GameMode gameMode = GameMode.SURVIVAL;
	Inventory open;
	private boolean shown;

	StandInPlayer(PrintStream out, String name, StandInWorld world) {
		this.out = out;
		this.name = name;
		this.world = world;
		this.inventory = new StandInInventory(out, InventoryType.PLAYER, 36, name);
	}

	public String getName() {
		return name;
	}

	/** Offline-mode UUID: the same name keeps the same UUID. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only nodes added by a perm action count; a real server also grants nodes through their
	 * declared defaults, such as op-only ones for operators.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	/**
	 * Always the same spot in the current world, wherever the player has been.
	 */
	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}

	public World getWorld() {
		return world;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		shown = false;
	}

	/** Prints the open inventory once, after the action that opened it has filled it. */
	void showOpenInventory() {
		if (open != null && !shown) {
			shown = true;
			out.println(name + " sees " + open.getName());
			for (int slot = 0; slot < open.getSize(); slot++) {
				if (open.getItem(slot) != null) {
					out.println("  " + slot + ": " + open.getItem(slot));
				}
			}
		}
	}

	public void closeInventory() {
		if (open != null) {
			out.println(name + " closes " + open.getName());
		}
		open = null;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println(name + " hears " + sound + " volume " + volume + " pitch " + pitch);
	}
}
