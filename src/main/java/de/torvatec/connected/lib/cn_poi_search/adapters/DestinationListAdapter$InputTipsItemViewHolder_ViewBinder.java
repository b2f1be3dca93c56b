/*
 * Butter Knife view binder for a tip row holder that hands the target, finder and source to
 * InputTipsItemViewHolderUnbinder.
 */
package de.torvatec.connected.lib.cn_poi_search.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DestinationListAdapter$InputTipsItemViewHolder_ViewBinder implements ViewBinder<DestinationListAdapter.InputTipsItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DestinationListAdapter.InputTipsItemViewHolder target,
      Object source) {
    // The returned object binds the holder's text views now and clears them when unbind is called.
    return new InputTipsItemViewHolderUnbinder<>(target, finder, source);
  }
}
