package de.torvatec.connected.lib.settings.destinations;

import java.util.List;

/**
 * Interface for a store handling DestinationItems.
 */

public interface DestinationStore {

    void add(DestinationItem item);
    List<DestinationItem> getAll();
    /**
     * Returns null when no item matches.
     */
    DestinationItem findById(String id);
    /**
     * Removes every item; the learned destinations use case calls this before refilling the store.
     */
    void clear();

}
