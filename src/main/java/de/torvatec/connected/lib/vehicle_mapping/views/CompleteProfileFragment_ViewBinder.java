/*
 * Gives ButterKnife a binder for CompleteProfileFragment: bind returns a new
 * CompleteProfileFragment_Unbinder built from the target fragment, the finder and the source.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteProfileFragment_ViewBinder implements ViewBinder<CompleteProfileFragment> {
  @Override public Unbinder bind(Finder finder, CompleteProfileFragment target,
      Object source) {
    return new CompleteProfileFragment_Unbinder<>(target, finder, source);
  }
}
