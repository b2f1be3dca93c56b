/*
 * Lets ButterKnife bind an AcceptEulaActivity. bind hands all view lookup and listener wiring to a
 * new AcceptEulaActivityUnbinder and returns it, so the caller can undo the binding later.
 */
package de.torvatec.connected.lib.eula.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class AcceptEulaActivity_ViewBinder implements ViewBinder<AcceptEulaActivity> {
  @Override
  public Unbinder bind(Finder finder, final AcceptEulaActivity target, Object source) {
    return new AcceptEulaActivityUnbinder<>(target, finder, source);
  }
}
