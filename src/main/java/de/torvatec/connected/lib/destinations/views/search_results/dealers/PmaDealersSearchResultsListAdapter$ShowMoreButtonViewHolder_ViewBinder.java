/*
 * Binds a show-more holder's button by constructing ShowMoreButtonViewHolder_Unbinder, whose
 * constructor performs the lookup; the returned Unbinder later clears that field.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PmaDealersSearchResultsListAdapter$ShowMoreButtonViewHolder_ViewBinder implements ViewBinder<PmaDealersSearchResultsListAdapter.ShowMoreButtonViewHolder> {
  @Override public Unbinder bind(Finder finder, PmaDealersSearchResultsListAdapter.ShowMoreButtonViewHolder target, Object source) {
    return new ShowMoreButtonViewHolder_Unbinder<>(target, finder, source);
  }
}
