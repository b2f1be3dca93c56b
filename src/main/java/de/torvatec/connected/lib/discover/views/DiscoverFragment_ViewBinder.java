package de.torvatec.connected.lib.discover.views;

import butterknife.Unbinder;

public final class DiscoverFragment_ViewBinder implements butterknife.a.c_2<DiscoverFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, DiscoverFragment target, Object source) {
    // Returns an Unbinder built for this target, finder and source.
    return new DiscoverFragmentUnbinder<>(target, finder, source);
  }
}
