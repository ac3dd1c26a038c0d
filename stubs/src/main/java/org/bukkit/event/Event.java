// Stand-in for the Bukkit API (1.6.2): something that happened, passed to listeners.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() { return getClass().getSimpleName(); }
}
