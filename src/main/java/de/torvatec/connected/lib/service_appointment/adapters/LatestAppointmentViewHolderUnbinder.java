/*
 * Binds the service-name text view of a latest-appointment item to its holder and drops that
 * reference again on unbind.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class LatestAppointmentViewHolderUnbinder<T extends LatestAppointmentAdapter.LatestAppointmentContentViewHolder> implements Unbinder {
  protected T target;

  public LatestAppointmentViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.latestAppointmentServiceTextView = finder.findRequiredViewAsType(source, R.id.latest_appointment_service_text_view, "field 'latestAppointmentServiceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.latestAppointmentServiceTextView = null;

    // With target null, any further unbind throws IllegalStateException, so the binding can be
    // released only once.
    this.target = null;
  }
}
