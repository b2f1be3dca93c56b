/*
 * Binds a dealer card holder's three views by constructing PmaDealerCardViewHolder_Unbinder, whose
 * constructor performs the lookups; the returned Unbinder later clears those fields.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PmaDealersSearchResultsListAdapter$PmaDealerCardViewHolder_ViewBinder implements ViewBinder<PmaDealersSearchResultsListAdapter.PmaDealerCardViewHolder> {
  @Override public Unbinder bind(Finder finder, PmaDealersSearchResultsListAdapter.PmaDealerCardViewHolder target, Object source) {
    return new PmaDealerCardViewHolder_Unbinder<>(target, finder, source);
  }
}
