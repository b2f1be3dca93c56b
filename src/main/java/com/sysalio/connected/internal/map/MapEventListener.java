package com.sysalio.connected.internal.map;

/**
 * Receives the events of the car's MAP service.
 */
public interface MapEventListener {

    /**
     * @param id id the event refers to (e.g. the import index)
     * @param event the event, or null for an event code without a {@link MapEvent}
     */
    void onEvent(int id, MapEvent event);
}
