/*
 * Looks up each view of the reset-password layout by id and assigns it to the matching field of
 * the target activity. The binding holds the target until unbind runs, which sets every bound
 * field and the target itself to null.
 */
package de.torvatec.connected.lib.reset_password_cn.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;

public class ResetPasswordCNActivityViewBinding<T extends ResetPasswordCNActivity> implements Unbinder {
  protected T target;

  public ResetPasswordCNActivityViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The string names the field in that error message.
    target.phoneNumberEditText = finder.findRequiredViewAsType(source, R.id.reset_password_phone_number_edit_text, "field 'phoneNumberEditText'", EditText.class);
    target.sendSMSButton = finder.findRequiredViewAsType(source, R.id.reset_password_send_sms_button, "field 'sendSMSButton'", Button.class);
    target.smsTokenEditText = finder.findRequiredViewAsType(source, R.id.reset_password_sms_token_edit_text, "field 'smsTokenEditText'", VerifiableAndClearableEditText.class);
    target.passwordEditText = finder.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", VerifiableAndClearableEditText.class);
    target.passwordConfirmationEditText = finder.findRequiredViewAsType(source, R.id.confirm_password_edit_text, "field 'passwordConfirmationEditText'", VerifiableAndClearableEditText.class);
    // These two fields are plain View, so only the view's presence is checked, not its type.
    target.passwordRequirementsView = finder.findRequiredView(source, R.id.password_requirements, "field 'passwordRequirementsView'");
    target.passwordDoNotMatchView = finder.findRequiredView(source, R.id.partial_passwords_do_not_match, "field 'passwordDoNotMatchView'");
    target.resetPasswordButton = finder.findRequiredViewAsType(source, R.id.reset_password_button, "field 'resetPasswordButton'", Button.class);
    target.validationInfoTextView = finder.findRequiredViewAsType(source, R.id.reset_password_info, "field 'validationInfoTextView'", TextView.class);
    target.changePasswordLayout = finder.findRequiredViewAsType(source, R.id.change_password_linear_layout, "field 'changePasswordLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNumberEditText = null;
    target.sendSMSButton = null;
    target.smsTokenEditText = null;
    target.passwordEditText = null;
    target.passwordConfirmationEditText = null;
    target.passwordRequirementsView = null;
    target.passwordDoNotMatchView = null;
    target.resetPasswordButton = null;
    target.validationInfoTextView = null;
    target.changePasswordLayout = null;

    // Drops the reference to the activity, so the binding no longer keeps it reachable.
    this.target = null;
  }
}
