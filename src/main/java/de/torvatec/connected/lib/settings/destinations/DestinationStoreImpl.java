/*
 * Keeps destination items in an ArrayList in insertion order, and duplicates are kept. getAll
 * hands out the live list, so a later clear or add changes what earlier callers hold.
 */
package de.torvatec.connected.lib.settings.destinations;

import java.util.ArrayList;
import java.util.List;

/**
 * Store to save DestinationItems.
 */

public class DestinationStoreImpl implements DestinationStore {

  List<DestinationItem> items;

  public DestinationStoreImpl() {
    items = new ArrayList<>();
  }

  @Override
  public void add(DestinationItem item) {
    items.add(item);
  }

  @Override
  public List<DestinationItem> getAll() {
    return items;
  }

  @Override
  public DestinationItem findById(String id) {
    for (DestinationItem item : items) {
      if (id.equals(item.getLocation().getId())) {
        return item;
      }
    }
    return null;
  }

  @Override
  public void clear() {
    items.clear();
  }
}
