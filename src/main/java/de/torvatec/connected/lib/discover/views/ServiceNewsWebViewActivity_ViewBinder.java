package de.torvatec.connected.lib.discover.views;

import butterknife.Unbinder;

public final class ServiceNewsWebViewActivity_ViewBinder
    implements butterknife.a.c_2<ServiceNewsWebViewActivity> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, ServiceNewsWebViewActivity target, Object source) {
    // Returns an Unbinder built for this target, finder and source.
    return new ServiceNewsWebViewUnbinder<>(target, finder, source);
  }
}
