package de.torvatec.connected.lib.discover.views;

import butterknife.Unbinder;

public final class RoadsideAssistanceActivity_ViewBinder
    implements butterknife.a.c_2<RoadsideAssistanceActivity> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RoadsideAssistanceActivity target, Object source) {
    // Returns an Unbinder built for this target, finder and source.
    return new RoadsideAssistanceUnbinder<>(target, finder, source);
  }
}
