// Stand-in for the Bukkit API (stubs/): an event; the cancel flag, which Bukkit keeps on
// Cancellable, is on every event here.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
