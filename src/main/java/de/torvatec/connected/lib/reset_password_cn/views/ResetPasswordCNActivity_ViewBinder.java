/*
 * Implements ButterKnife's ViewBinder for ResetPasswordCNActivity: each bind call creates a new
 * ResetPasswordCNActivityViewBinding, which fills the views at once and is returned as the
 * Unbinder.
 */
package de.torvatec.connected.lib.reset_password_cn.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPasswordCNActivity_ViewBinder implements ViewBinder<ResetPasswordCNActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ResetPasswordCNActivity target, Object source) {
    return new ResetPasswordCNActivityViewBinding<>(target, finder, source);
  }
}
