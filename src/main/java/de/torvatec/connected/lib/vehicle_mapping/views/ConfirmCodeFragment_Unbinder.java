/*
 * Looks up the eight views of a ConfirmCodeFragment by id in the given source and assigns them to
 * the fragment's fields, then clears them on unbind. Construction performs the binding, and unbind
 * reverses it once and releases the fragment.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.common.widgets.code_input.CodeInputView;

public class ConfirmCodeFragment_Unbinder<T extends ConfirmCodeFragment> implements Unbinder{
  protected T target;

  public ConfirmCodeFragment_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails, naming the field, when the id is absent or the view has another
    // type. This id is the same confirm_vehicle_image_view that the map-vehicle screen binds.
    target.vehicleImageView = finder.findRequiredViewAsType(source, IdRes.confirm_vehicle_image_view, "field 'vehicleImageView'", ImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, IdRes.confirm_code_scroll_view, "field 'scrollView'", ScrollView.class);
    target.confirmCodeInputView = finder.findRequiredViewAsType(source, IdRes.confirm_code_input_view, "field 'confirmCodeInputView'", CodeInputView.class);
    target.confirmCodeButton = finder.findRequiredViewAsType(source, IdRes.confirm_code_button, "field 'confirmCodeButton'", Button.class);
    target.resendCodeButton = finder.findRequiredViewAsType(source, IdRes.resend_code_button, "field 'resendCodeButton'", Button.class);
    target.vehicleModelText = finder.findRequiredViewAsType(source, IdRes.vehicle_model_text, "field 'vehicleModelText'", TextView.class);
    target.vinNumberText = finder.findRequiredViewAsType(source, IdRes.vin_number_text, "field 'vinNumberText'", TextView.class);
    target.userRoleText = finder.findRequiredViewAsType(source, IdRes.user_role_text, "field 'userRoleText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehicleImageView = null;
    target.scrollView = null;
    target.confirmCodeInputView = null;
    target.confirmCodeButton = null;
    target.resendCodeButton = null;
    target.vehicleModelText = null;
    target.vinNumberText = null;
    target.userRoleText = null;

    // After this the unbinder keeps no reference to the fragment.
    this.target = null;
  }
}
