/*
 * Fills the time picker and description fields of a TimePickerWithDescription from the dialog
 * layout, and clears them on unbind. Lookups go by resource id and fail with the quoted field name
 * if a view is absent or has another type.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class TimePickerWithDescription_ViewBinding<T extends TimePickerWithDescription> implements Unbinder {
  protected T target;

  public TimePickerWithDescription_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.timePicker = finder.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    target.descriptionTextView = finder.findRequiredViewAsType(source, R.id.time_picker_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timePicker = null;
    target.descriptionTextView = null;

    this.target = null;
  }
}
