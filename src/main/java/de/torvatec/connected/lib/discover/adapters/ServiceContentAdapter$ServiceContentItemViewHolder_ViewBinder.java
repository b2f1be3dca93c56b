/*
 * Butter Knife binder for the content adapter's item holder: bind passes target, finder and source
 * to the unbinder, whose constructor fills the holder's views and whose unbind clears them again.
 */
package de.torvatec.connected.lib.discover.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceContentAdapter$ServiceContentItemViewHolder_ViewBinder implements ViewBinder<ServiceContentAdapter.ServiceContentItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ServiceContentAdapter.ServiceContentItemViewHolder target, Object source) {
    return new ServiceContentItemViewHolderUnbinder<>(target, finder, source);
  }
}
