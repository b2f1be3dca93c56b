/*
 * Binds the views of a service appointment screen to a ScheduleServiceFragment. The constructor
 * resolves each view id in source through the Finder and writes the view into a field of target.
 * unbind() writes null back into the same fields. The binding keeps target until unbind() runs, so
 * one constructor call is followed by at most one unbind(); a second unbind() throws. Any field
 * added here must be set in the constructor and cleared in unbind(), or the fragment keeps a view
 * reference after unbinding.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import de.torvatec.connected.lib.R;

public class ScheduleServiceFragmentBinding<T extends ScheduleServiceFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(); that null is what lets unbind()
   * detect a repeated call.
   */
  protected T target;

  /**
   * Every lookup below is required, so a layout that lacks any of the eighteen ids, or holds one
   * of them as the wrong view class, makes the constructor throw partway through, with the fields
   * before it already assigned.
   */
  public ScheduleServiceFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id cannot be resolved.
    target.fragmentServiceLayout = finder.findRequiredViewAsType(source, R.id.fragment_service_layout, "field 'fragmentServiceLayout'", RelativeLayout.class);
    target.myBmwModelTextView = finder.findRequiredViewAsType(source, R.id.my_bmw_model_value, "field 'myBmwModelTextView'", TextView.class);
    target.myBmwModelContainer = finder.findRequiredViewAsType(source, R.id.my_bmw_model_container, "field 'myBmwModelContainer'", LinearLayout.class);
    // Unlike the others, this lookup names no class, so the view is only checked to exist and is
    // stored as a plain View of any type.
    target.selectMileageContainer = finder.findRequiredView(source, R.id.select_mileage_container, "field 'selectMileageContainer'");
    target.selectMileageTextView = finder.findRequiredViewAsType(source, R.id.select_mileage_value, "field 'selectMileageTextView'", TextView.class);
    target.serviceListContainer = finder.findRequiredViewAsType(source, R.id.service_list_container, "field 'serviceListContainer'", LinearLayout.class);
    target.compulsoryServicesTextView = finder.findRequiredViewAsType(source, R.id.compulsory_services, "field 'compulsoryServicesTextView'", TextView.class);
    target.optionalServicesRecyclerView = finder.findRequiredViewAsType(source, R.id.optional_service_list, "field 'optionalServicesRecyclerView'", RecyclerView.class);
    target.estimatedDurationValueTextView = finder.findRequiredViewAsType(source, R.id.estimated_duration_value, "field 'estimatedDurationValueTextView'", TextView.class);
    target.estimatedCostValueTextView = finder.findRequiredViewAsType(source, R.id.estimated_cost_value, "field 'estimatedCostValueTextView'", TextView.class);
    target.arrivalTimeRecyclerView = finder.findRequiredViewAsType(source, R.id.arrival_time_list, "field 'arrivalTimeRecyclerView'", RecyclerView.class);
    target.userNameEditText = finder.findRequiredViewAsType(source, R.id.user_name_edit_text, "field 'userNameEditText'", EditText.class);
    target.phoneNumberTitleTextView = finder.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneNumberTitleTextView'", TextView.class);
    target.phoneNumberEditText = finder.findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phoneNumberEditText'", EditText.class);
    target.makeServiceAppointmentButton = finder.findRequiredViewAsType(source, R.id.make_service_appointment_button, "field 'makeServiceAppointmentButton'", Button.class);
    target.calendarView = finder.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MaterialCalendarView.class);
    target.arrivalTimeDurationTextView = finder.findRequiredViewAsType(source, R.id.arrival_time_duration, "field 'arrivalTimeDurationTextView'", TextView.class);
    target.estimatedDurationAndCostTitle = finder.findRequiredViewAsType(source, R.id.estimated_duration_and_cost_title, "field 'estimatedDurationAndCostTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Copying the field to a local first lets the null check and the clearing below work on one
    // reference; a second unbind() finds null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the fragment no longer references any of these views, and code that reads
    // them after unbind() sees null.
    target.fragmentServiceLayout = null;
    target.myBmwModelTextView = null;
    target.myBmwModelContainer = null;
    target.selectMileageContainer = null;
    target.selectMileageTextView = null;
    target.serviceListContainer = null;
    target.compulsoryServicesTextView = null;
    target.optionalServicesRecyclerView = null;
    target.estimatedDurationValueTextView = null;
    target.estimatedCostValueTextView = null;
    target.arrivalTimeRecyclerView = null;
    target.userNameEditText = null;
    target.phoneNumberTitleTextView = null;
    target.phoneNumberEditText = null;
    target.makeServiceAppointmentButton = null;
    target.calendarView = null;
    target.arrivalTimeDurationTextView = null;
    target.estimatedDurationAndCostTitle = null;

    // Dropping target arms the guard above for any later unbind() call.
    this.target = null;
  }
}
