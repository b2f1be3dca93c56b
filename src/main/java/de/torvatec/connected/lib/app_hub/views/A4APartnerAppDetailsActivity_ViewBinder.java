/*
 * Lets ButterKnife bind the details activity: each bind call creates a new unbinder, which does
 * the view lookups and click wiring in its constructor.
 */
package de.torvatec.connected.lib.app_hub.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class A4APartnerAppDetailsActivity_ViewBinder implements ViewBinder<A4APartnerAppDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, A4APartnerAppDetailsActivity target, Object source) {
    return new A4APartnerAppDetailsActivityUnbinder<>(target, finder, source);
  }
}
