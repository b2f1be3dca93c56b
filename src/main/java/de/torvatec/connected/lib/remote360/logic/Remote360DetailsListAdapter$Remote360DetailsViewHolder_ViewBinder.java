/*
 * Glue between ButterKnife and the details view holder. bind builds an unbinder whose constructor
 * assigns the holder's four view fields from the source.
 */
package de.torvatec.connected.lib.remote360.logic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Remote360DetailsListAdapter$Remote360DetailsViewHolder_ViewBinder implements ViewBinder<Remote360DetailsListAdapter.Remote360DetailsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Remote360DetailsListAdapter.Remote360DetailsViewHolder target, Object source) {
    return new Remote360DetailsViewHolderUnbinder<>(target, finder, source);
  }
}
