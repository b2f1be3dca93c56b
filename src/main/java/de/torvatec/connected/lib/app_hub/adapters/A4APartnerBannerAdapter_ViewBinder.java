/*
 * Connects the banner adapter to its binder: each bind call returns a new
 * A4APartnerBannerAdapterBinder that has already set the adapter's image view.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class A4APartnerBannerAdapter_ViewBinder implements ViewBinder<A4APartnerBannerAdapter> {
  @Override
  public Unbinder bind(Finder finder, A4APartnerBannerAdapter target, Object source) {
    return new A4APartnerBannerAdapterBinder<>(target, finder, source);
  }
}
