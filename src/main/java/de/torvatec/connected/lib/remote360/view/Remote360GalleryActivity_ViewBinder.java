/*
 * Butterknife view binder for the gallery activity; it hands the view binding to
 * Remote360GalleryBinding and returns that object as the Unbinder.
 */
package de.torvatec.connected.lib.remote360.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class Remote360GalleryActivity_ViewBinder implements ViewBinder<Remote360GalleryActivity> {
  @Override public Unbinder bind(final Finder finder, final Remote360GalleryActivity target,
      Object source) {
    return new Remote360GalleryBinding<>(target, finder, source);
  }
}
