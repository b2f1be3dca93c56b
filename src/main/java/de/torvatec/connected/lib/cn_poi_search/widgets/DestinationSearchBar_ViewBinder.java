/*
 * ViewBinder entry point for DestinationSearchBar that returns a new binding of its four child
 * views.
 */
package de.torvatec.connected.lib.cn_poi_search.widgets;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DestinationSearchBar_ViewBinder implements ViewBinder<DestinationSearchBar> {
  @Override
  public Unbinder bind(Finder finder, DestinationSearchBar target, Object source) {
    return new DestinationSearchBar_ViewBinding<>(target, finder, source);
  }
}
