/*
 * Binds a RoadsideAssistanceActivity's views for ButterKnife by returning a
 * RoadsideAssistanceUnbinder built from target, finder and source.
 */
package de.torvatec.connected.lib.discover.views;

import butterknife.Unbinder;

public final class RoadsideAssistanceActivity_ViewBinder
    implements butterknife.internal.ViewBinder<RoadsideAssistanceActivity> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RoadsideAssistanceActivity target, Object source) {
    return new RoadsideAssistanceUnbinder<>(target, finder, source);
  }
}
