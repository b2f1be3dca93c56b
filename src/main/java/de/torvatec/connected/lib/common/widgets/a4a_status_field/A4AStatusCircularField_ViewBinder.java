/*
 * Lets ButterKnife bind an A4AStatusCircularField by delegating to StatusCircularFieldUnbinder.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class A4AStatusCircularField_ViewBinder implements ViewBinder<A4AStatusCircularField> {
  @Override
  public Unbinder bind(final Finder finder, final A4AStatusCircularField target,
      Object source) {
    // The lookups happen in the unbinder's constructor, and the returned object undoes them in
    // unbind.
    return new StatusCircularFieldUnbinder<>(target, finder, source);
  }
}
