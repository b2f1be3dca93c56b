/*
 * Binds an app row holder by returning a new A4AReadyAppViewHolderUnbinder built from the finder,
 * target and source; the caller keeps that Unbinder to release the bindings later.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppHubAdapter$A4AReadyAppViewHolder_ViewBinder implements ViewBinder<AppHubAdapter.A4AReadyAppViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AppHubAdapter.A4AReadyAppViewHolder target, Object source) {
    return new A4AReadyAppViewHolderUnbinder<>(target, finder, source);
  }
}
