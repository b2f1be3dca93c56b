/*
 * Binds a DiscoverFragment's views for ButterKnife by returning a DiscoverFragmentUnbinder built
 * from target, finder and source.
 */
package de.torvatec.connected.lib.discover.views;

import butterknife.Unbinder;

public final class DiscoverFragment_ViewBinder implements butterknife.internal.ViewBinder<DiscoverFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, DiscoverFragment target, Object source) {
    return new DiscoverFragmentUnbinder<>(target, finder, source);
  }
}
