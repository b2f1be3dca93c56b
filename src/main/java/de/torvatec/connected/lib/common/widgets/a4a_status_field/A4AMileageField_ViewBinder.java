/*
 * Lets ButterKnife bind an A4AMileageField by handing the work to MileageFieldUnbinder.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class A4AMileageField_ViewBinder implements ViewBinder<A4AMileageField> {
  @Override
  public Unbinder bind(final Finder finder, final A4AMileageField target,
      Object source) {
    // The unbinder's constructor does the view lookups, and the same instance clears them later.
    return new MileageFieldUnbinder<>(target, finder, source);
  }
}
