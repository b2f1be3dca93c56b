/*
 * Binds the radio button and the mileage text view of a mileage option item to its holder, and
 * releases both on unbind.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class SelectMileageViewHolderUnbinder<T extends SelectMileageAdapter.SelectMileageViewHolder> implements Unbinder {
  protected T target;

  public SelectMileageViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.selectRadioButton = finder.findRequiredViewAsType(source, R.id.select_radio_button, "field 'selectRadioButton'", RadioButton.class);
    target.mileageTextView = finder.findRequiredViewAsType(source, R.id.mileage_text_view, "field 'mileageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectRadioButton = null;
    target.mileageTextView = null;

    // Clearing target is what makes a repeated unbind throw at the check above, and the holder
    // keeps no view references afterwards.
    this.target = null;
  }
}
