/*
 * Binds a ServiceNewsWebViewActivity's views for ButterKnife by returning a
 * ServiceNewsWebViewUnbinder built from target, finder and source.
 */
package de.torvatec.connected.lib.discover.views;

import butterknife.Unbinder;

public final class ServiceNewsWebViewActivity_ViewBinder
    implements butterknife.internal.ViewBinder<ServiceNewsWebViewActivity> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, ServiceNewsWebViewActivity target, Object source) {
    return new ServiceNewsWebViewUnbinder<>(target, finder, source);
  }
}
