/*
 * Binds ten views of a MapVehicleFragment to its fields by resource id and nulls them again on
 * unbind. The views are the role radio group and buttons, the country and language spinners, the
 * info and continue buttons, and the vehicle text and image. MapVehicleFragment_ViewBinder creates
 * the unbinder, and each instance unbinds once.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.common.widgets.edit_text.SpinnerEditText;

public class MapVehicleFragment_Unbinder<T extends MapVehicleFragment> implements Unbinder{
  protected T target;

  public MapVehicleFragment_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type stops binding with an
    // error that names the field.
    target.rolesRadioGroup = finder.findRequiredViewAsType(source, IdRes.roles_radio_group, "field 'rolesRadioGroup'", RadioGroup.class);
    target.countryChoiceSpinner = finder.findRequiredViewAsType(source, IdRes.country_choice_spinner, "field 'countryChoiceSpinner'", SpinnerEditText.class);
    target.languageChoiceSpinner = finder.findRequiredViewAsType(source, IdRes.language_choice_spinner, "field 'languageChoiceSpinner'", SpinnerEditText.class);
    target.primaryDriverButton = finder.findRequiredViewAsType(source, IdRes.primary_driver_button, "field 'primaryDriverButton'", RadioButton.class);
    target.secondaryDriverButton = finder.findRequiredViewAsType(source, IdRes.secondary_driver_button, "field 'secondaryDriverButton'", RadioButton.class);
    target.rolesInfoButton = finder.findRequiredViewAsType(source, IdRes.roles_info_button, "field 'rolesInfoButton'", Button.class);
    // continueButton is bound from confirm_vehicle_continue_button, not from the continue_button
    // id the profile screen uses.
    target.continueButton = finder.findRequiredViewAsType(source, IdRes.confirm_vehicle_continue_button, "field 'continueButton'", Button.class);
    // vehicle_model_text and vin_number_text are the same ids the confirm-code screen binds.
    target.vehicleModelText = finder.findRequiredViewAsType(source, IdRes.vehicle_model_text, "field 'vehicleModelText'", TextView.class);
    target.vinNumberText = finder.findRequiredViewAsType(source, IdRes.vin_number_text, "field 'vinNumberText'", TextView.class);
    target.vehicleImageView = finder.findRequiredViewAsType(source, IdRes.confirm_vehicle_image_view, "field 'vehicleImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rolesRadioGroup = null;
    target.countryChoiceSpinner = null;
    target.languageChoiceSpinner = null;
    target.primaryDriverButton = null;
    target.secondaryDriverButton = null;
    target.rolesInfoButton = null;
    target.continueButton = null;
    target.vehicleModelText = null;
    target.vinNumberText = null;
    target.vehicleImageView = null;

    // Dropping the reference releases the fragment and marks this unbinder as used up.
    this.target = null;
  }
}
