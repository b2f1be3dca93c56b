/*
 * Glue between ButterKnife and the active gallery view holder. bind hands the holder, finder and
 * source to a new unbinder, whose constructor fills the holder's view fields.
 */
package de.torvatec.connected.lib.remote360.logic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Remote360ActiveGalleryListAdapter$Remote360ActiveGalleryViewHolder_ViewBinder implements ViewBinder<Remote360ActiveGalleryListAdapter.Remote360ActiveGalleryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Remote360ActiveGalleryListAdapter.Remote360ActiveGalleryViewHolder target, Object source) {
    return new Remote360ActiveGalleryViewHolderUnbinder<>(target, finder, source);
  }
}
