/*
 * Binds the services pager adapter by returning a new AppHubServicesAdapterUnbinder built from the
 * finder, target and source.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppHubServicesAdapter_ViewBinder implements ViewBinder<AppHubServicesAdapter> {
  @Override
  public Unbinder bind(Finder finder, AppHubServicesAdapter target, Object source) {
    return new AppHubServicesAdapterUnbinder<>(target, finder, source);
  }
}
