/*
 * ViewBinder entry point for DestinationSearchResultBar that returns a new binding of its two
 * child views.
 */
package de.torvatec.connected.lib.cn_poi_search.widgets;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DestinationSearchResultBar_ViewBinder implements ViewBinder<DestinationSearchResultBar> {
  @Override
  public Unbinder bind(Finder finder, DestinationSearchResultBar target, Object source) {
    return new DestinationSearchResultBar_ViewBinding<>(target, finder, source);
  }
}
