/*
 * ButterKnife's binder for ActivateAccountActivity; each bind call creates a fresh unbinder that
 * performs the view lookups in its constructor.
 */
package de.torvatec.connected.lib.account_activation.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivateAccountActivity_ViewBinder implements ViewBinder<ActivateAccountActivity> {
  @Override public Unbinder bind(Finder finder, ActivateAccountActivity target, Object source) {
    return new ActivateAccountActivity_Unbinder<>(target, finder, source);
  }
}
