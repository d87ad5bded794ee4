// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_PLING, ENTITY_ENDERDRAGON_GROWL, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP, UI_TOAST_CHALLENGE_COMPLETE
}
