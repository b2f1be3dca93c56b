/*
 * Butter Knife view binder for a saved keyword row holder that delegates all field lookups to
 * SavedKeywordItemViewHolderUnbinder.
 */
package de.torvatec.connected.lib.cn_poi_search.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DestinationListAdapter$SavedDestinationSearchKeywordItemViewHolder_ViewBinder implements ViewBinder<DestinationListAdapter.SavedDestinationSearchKeywordItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder,
      DestinationListAdapter.SavedDestinationSearchKeywordItemViewHolder target, Object source) {
    // Binding happens in this constructor call, and the returned object later nulls the same
    // fields on unbind.
    return new SavedKeywordItemViewHolderUnbinder<>(target, finder, source);
  }
}
