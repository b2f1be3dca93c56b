/*
 * Looks up the activity's four views by id and stores them in its fields when constructed, then
 * nulls those fields again on unbind.
 */
package de.torvatec.connected.lib.account_activation.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class ActivateAccountActivity_Unbinder<T extends ActivateAccountActivity> implements Unbinder {
  protected T target;

  public ActivateAccountActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted field name labels the error ButterKnife raises if a required view is missing or
    // of another type.
    target.phoneNumberTextView = finder.findRequiredViewAsType(source, R.id.phone_number_text_view, "field 'phoneNumberTextView'", TextView.class);
    target.resendSMSButton = finder.findRequiredViewAsType(source, R.id.resend_sms_button, "field 'resendSMSButton'", Button.class);
    target.smsTokenEditText = finder.findRequiredViewAsType(source, R.id.verification_code_edit_text, "field 'smsTokenEditText'", EditText.class);
    target.activateAccountButton = finder.findRequiredViewAsType(source, R.id.activate_account_button, "field 'activateAccountButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; the target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNumberTextView = null;
    target.resendSMSButton = null;
    target.smsTokenEditText = null;
    target.activateAccountButton = null;

    this.target = null;
  }
}
