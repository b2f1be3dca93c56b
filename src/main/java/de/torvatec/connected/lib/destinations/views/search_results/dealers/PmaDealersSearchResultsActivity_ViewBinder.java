/*
 * Binds an activity's views by creating its unbinder, whose constructor does the lookups; the
 * caller keeps the returned Unbinder to clear them later.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PmaDealersSearchResultsActivity_ViewBinder implements ViewBinder<PmaDealersSearchResultsActivity> {
  @Override public Unbinder bind(Finder finder, PmaDealersSearchResultsActivity target, Object source) {
    return new PmaDealersSearchResultsActivity_Unbinder<>(target, finder, source);
  }
}
