// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();

	World getWorld();

	UUID getUniqueId();
}
