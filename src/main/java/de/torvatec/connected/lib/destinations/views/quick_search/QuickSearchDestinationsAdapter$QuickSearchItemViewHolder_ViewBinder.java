/*
 * Butter Knife binder for quick search row holders: bind hands the holder, finder and source to
 * QuickSearchItemViewHolder_Unbinder, which finds and assigns the views and is returned to clear
 * them later.
 */
package de.torvatec.connected.lib.destinations.views.quick_search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickSearchDestinationsAdapter$QuickSearchItemViewHolder_ViewBinder implements ViewBinder<QuickSearchDestinationsAdapter.QuickSearchItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, QuickSearchDestinationsAdapter.QuickSearchItemViewHolder target, Object source) {
    return new QuickSearchItemViewHolder_Unbinder<>(target, finder, source);
  }
}
