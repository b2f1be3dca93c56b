/*
 * Binds the form views of a CompleteProfileFragment to its fields and clears them again. The
 * constructor uses the Butter Knife Finder to look up each view by resource id in the given source
 * and assigns it. unbind nulls those same fields and drops the target, so unbind must follow
 * construction and may run only once.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableSpinnerEditText;

public class CompleteProfileFragment_Unbinder<T extends CompleteProfileFragment> implements Unbinder{
  /**
   * Set in the constructor and held only until unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  public CompleteProfileFragment_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with the id is missing or has another type, and
    // puts the quoted field name in the error. Every lookup here is required, so the layout must
    // contain all twelve ids.
    target.formContainer = finder.findRequiredViewAsType(source, IdRes.complete_profile_form_container, "field 'formContainer'", ViewGroup.class);
    target.countryEditText = finder.findRequiredViewAsType(source, IdRes.country_edit_text, "field 'countryEditText'", VerifiableAndClearableEditText.class);
    target.languageEditText = finder.findRequiredViewAsType(source, IdRes.language_edit_text, "field 'languageEditText'", VerifiableAndClearableEditText.class);
    target.firstNameEditText = finder.findRequiredViewAsType(source, IdRes.first_name_edit_text, "field 'firstNameEditText'", VerifiableAndClearableEditText.class);
    target.lastNameEditText = finder.findRequiredViewAsType(source, IdRes.last_name_edit_text, "field 'lastNameEditText'", VerifiableAndClearableEditText.class);
    target.titleSpinnerEditText = finder.findRequiredViewAsType(source, IdRes.title_spinner_edit_text, "field 'titleSpinnerEditText'", VerifiableSpinnerEditText.class);
    target.addressEditText = finder.findRequiredViewAsType(source, IdRes.address_edit_text, "field 'addressEditText'", VerifiableAndClearableEditText.class);
    target.cityEditText = finder.findRequiredViewAsType(source, IdRes.city_edit_text, "field 'cityEditText'", VerifiableAndClearableEditText.class);
    // The state field is a spinner bound from state_edit_text, unlike the clearable text fields
    // around it.
    target.stateSpinnerEditText = finder.findRequiredViewAsType(source, IdRes.state_edit_text, "field 'stateSpinnerEditText'", VerifiableSpinnerEditText.class);
    target.zipCodeEditText = finder.findRequiredViewAsType(source, IdRes.zip_code_edit_text, "field 'zipCodeEditText'", VerifiableAndClearableEditText.class);
    target.phoneNumberEditText = finder.findRequiredViewAsType(source, IdRes.phone_number_edit_text, "field 'phoneNumberEditText'", VerifiableAndClearableEditText.class);
    target.continueButton = finder.findRequiredViewAsType(source, IdRes.continue_button, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.formContainer = null;
    target.countryEditText = null;
    target.languageEditText = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.titleSpinnerEditText = null;
    target.addressEditText = null;
    target.cityEditText = null;
    target.stateSpinnerEditText = null;
    target.zipCodeEditText = null;
    target.phoneNumberEditText = null;
    target.continueButton = null;

    // Clearing the reference lets the fragment be collected and arms the guard above.
    this.target = null;
  }
}
