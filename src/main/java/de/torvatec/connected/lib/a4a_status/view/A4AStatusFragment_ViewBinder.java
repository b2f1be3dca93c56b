/*
 * Gives ButterKnife a binder that builds an A4AStatusFragmentUnbinder, whose constructor does the
 * fragment's view lookups and click wiring.
 */
package de.torvatec.connected.lib.a4a_status.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class A4AStatusFragment_ViewBinder implements ViewBinder<A4AStatusFragment> {
  @Override
  public Unbinder bind(Finder finder, A4AStatusFragment target, Object source) {
    return new A4AStatusFragmentUnbinder<>(target, finder, source);
  }
}
