/*
 * Binds a services card holder by returning a new AppServicesViewHolderUnbinder built from the
 * finder, target and source; the caller keeps that Unbinder to release the bindings later.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppHubAdapter$AppServicesViewHolder_ViewBinder implements ViewBinder<AppHubAdapter.AppServicesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AppHubAdapter.AppServicesViewHolder target, Object source) {
    return new AppServicesViewHolderUnbinder<>(target, finder, source);
  }
}
