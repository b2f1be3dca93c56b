/*
 * Binds a history row's view holder by creating its unbinder, whose constructor does all the view
 * lookups.
 */
package de.torvatec.connected.lib.remote_history.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemoteHistoryAdapter$HistoryItemViewHolder_ViewBinder
    implements ViewBinder<RemoteHistoryAdapter.HistoryItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RemoteHistoryAdapter.HistoryItemViewHolder target, Object source) {
    return new HistoryItemViewHolderUnbinder<>(target, finder, source);
  }
}
