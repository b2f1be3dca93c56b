/*
 * Looks up the model radio button and the model name text view in a list item and stores them in
 * the holder's fields through butterknife's Finder, then releases them on unbind.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class CarModelItemViewHolderUnbinder<T extends CarModelListAdapter.CarModelItemViewHolder> implements Unbinder {
  protected T target;

  public CarModelItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup fails when the id is absent, and the quoted text names the field in that
    // failure.
    target.selectModelRadioButton = finder.findRequiredViewAsType(source, R.id.select_model_radio_button, "field 'selectModelRadioButton'", RadioButton.class);
    target.carModelName = finder.findRequiredViewAsType(source, R.id.car_model_name, "field 'carModelName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectModelRadioButton = null;
    target.carModelName = null;

    // Clearing target makes a second unbind reach the check above and throw.
    this.target = null;
  }
}
