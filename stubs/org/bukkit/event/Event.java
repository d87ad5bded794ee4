// Stand-in for the Bukkit 1.12 API (see README): only the members this plug-in calls.
package org.bukkit.event;

public abstract class Event {
	// Bukkit keeps this flag in each Cancellable event; here the events share it.
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
