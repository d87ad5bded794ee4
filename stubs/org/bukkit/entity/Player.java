// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	String getDisplayName();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
