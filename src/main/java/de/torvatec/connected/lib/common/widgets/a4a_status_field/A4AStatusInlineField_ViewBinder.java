/*
 * Lets ButterKnife bind an A4AStatusInlineField through InlineFieldUnbinder.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class A4AStatusInlineField_ViewBinder implements ViewBinder<A4AStatusInlineField> {
  @Override
  public Unbinder bind(final Finder finder, final A4AStatusInlineField target,
      Object source) {
    // All four lookups run in this constructor call, and calling unbind on the result reverses
    // them.
    return new InlineFieldUnbinder<>(target, finder, source);
  }
}
