// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.event;

public interface Listener {
}
