/*
 * Contract for holding pending events plus a separately settable integer count.
 */
package de.torvatec.connected.lib.telemetry.events;

import de.torvatec.connected.lib.telemetry.model.Event;

import java.util.List;

public interface EventBuffer
{
    void addEvent(Event event);

    List<Event> getEvents();

    void setEvents(List<Event> events);

    int getCount();

    void setCount(int count);
}
