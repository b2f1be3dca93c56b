/*
 * Butterknife view binder for the single-picture activity; it hands the view binding to
 * Remote360SinglePictureBinding and returns that object as the Unbinder.
 */
package de.torvatec.connected.lib.remote360.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class Remote360SinglePictureActivity_ViewBinder implements ViewBinder<Remote360SinglePictureActivity> {
  @Override public Unbinder bind(final Finder finder, final Remote360SinglePictureActivity target,
      Object source) {
    return new Remote360SinglePictureBinding<>(target, finder, source);
  }
}
