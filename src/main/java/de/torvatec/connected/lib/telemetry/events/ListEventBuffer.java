/*
 * Keeps events in memory up to 300 entries: addEvent ignores null events and drops new ones once
 * 300 are held. count is a plain stored number, set by callers and not taken from the list size.
 */
package de.torvatec.connected.lib.telemetry.events;

import de.torvatec.connected.lib.telemetry.model.Event;

import java.util.ArrayList;
import java.util.List;

public class ListEventBuffer implements EventBuffer
{
    private int maxItems = 300;
    private int count = 0;

    private List<Event> events = new ArrayList<Event>();

    @Override
    public void addEvent(Event event)
    {
        if (event != null && events.size() < maxItems)
        {
            events.add(event);
        }
    }

    @Override
    public List<Event> getEvents()
    {
        return events;
    }

    @Override
    public void setEvents(List<Event> list)
    {
        if (list != null)
        {
            // A list of 300 or more is cut to its first 300 entries; a shorter list is kept as the
            // same object.
            events = list.size() < maxItems ? list : list.subList(0, maxItems);
        }
    }

    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public void setCount(int count)
    {
        this.count = count;
    }
}
