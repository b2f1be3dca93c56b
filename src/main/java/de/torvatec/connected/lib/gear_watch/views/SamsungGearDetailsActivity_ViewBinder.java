/*
 * Entry point the binding library calls for SamsungGearDetailsActivity; each bind call creates a
 * new view binding over the given source and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.gear_watch.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * View binder for SamsungGearDetailsActivity.
 *
 */
public final class SamsungGearDetailsActivity_ViewBinder implements ViewBinder<SamsungGearDetailsActivity> {
  @Override public Unbinder bind(Finder finder, SamsungGearDetailsActivity target, Object source) {
    return new SamsungGearDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
