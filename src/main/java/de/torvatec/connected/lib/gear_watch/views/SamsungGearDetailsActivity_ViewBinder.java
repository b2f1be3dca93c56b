package de.torvatec.connected.lib.gear_watch.views;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

/**
 * View binder for SamsungGearDetailsActivity.
 *
 */
public final class SamsungGearDetailsActivity_ViewBinder implements c_2<SamsungGearDetailsActivity> {
  /**
   * Creates the binding that assigns layout and wires both click handlers on target.
   */
  @Override public Unbinder a(b_2 finder, SamsungGearDetailsActivity target, Object source) {
    return new SamsungGearDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
