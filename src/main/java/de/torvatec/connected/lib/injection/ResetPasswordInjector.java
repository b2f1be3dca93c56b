/*
 * Declares overloaded injection methods for ResetPasswordDialogFragment and
 * ResetPasswordCNActivity, which come from two different packages.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;
import de.torvatec.connected.lib.resetpassword.view.ResetPasswordDialogFragment;

public interface ResetPasswordInjector {
    void inject(ResetPasswordDialogFragment resetPasswordDialogFragment);

    void inject(ResetPasswordCNActivity injectTarget);
}
