/*
 * Glue between ButterKnife and the gallery view holder. bind returns an unbinder whose constructor
 * fills the holder's five view fields, including the delete menu button.
 */
package de.torvatec.connected.lib.remote360.logic;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Remote360GalleryListAdapter$Remote360GalleryViewHolder_ViewBinder implements ViewBinder<Remote360GalleryListAdapter.Remote360GalleryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Remote360GalleryListAdapter.Remote360GalleryViewHolder target, Object source) {
    return new Remote360GalleryViewHolderUnbinder<>(target, finder, source);
  }
}
