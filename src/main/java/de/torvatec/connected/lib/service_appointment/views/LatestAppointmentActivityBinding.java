/*
 * Uses Butter Knife's Finder to connect a LatestAppointmentActivity's view fields to views in its
 * layout, and clears them again on unbind. The constructor looks up each view by resource id and
 * casts it to the field's type. unbind nulls those same fields and drops the target reference. The
 * binding therefore has to be built after the layout is set, and unbound before those views are
 * discarded.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class LatestAppointmentActivityBinding<T extends LatestAppointmentActivity> implements Unbinder {

    /**
     * Set to null by the first unbind, which turns any later unbind call into a no-op.
     */
    protected T target;

    public LatestAppointmentActivityBinding(T target, Finder finder, Object object) {
        this.target = target;

        // findRequiredViewAsType fails if no view has this id or the view is of another class. The
        // quoted field text is used in that failure message to name the field.
        target.latestAppointmentDateTextView = finder.findRequiredViewAsType(object, R.id.latest_appointment_date_text_view, "field 'latestAppointmentDateTextView'", TextView.class);
        target.latestAppointmentCarModelTextView = finder.findRequiredViewAsType(object, R.id.latest_appointment_car_model_text_view, "field 'latestAppointmentCarModelTextView'", TextView.class);
        target.latestAppointmentTimeTextView = finder.findRequiredViewAsType(object, R.id.latest_appointment_time_text_view, "field 'latestAppointmentTimeTextView'", TextView.class);
        target.latestAppointmentMileageTextView = finder.findRequiredViewAsType(object, R.id.latest_appointment_mileage_text_view, "field 'latestAppointmentMileageTextView'", TextView.class);
        target.latestAppointmentEstimatedDurationTextView = finder.findRequiredViewAsType(object, R.id.latest_appointment_estimated_duration_text_view, "field 'latestAppointmentEstimatedDurationTextView'", TextView.class);
        target.latestAppointmentEstimatedCostTextView = finder.findRequiredViewAsType(object, R.id.latest_appointment_estimated_cost_text_view, "field 'latestAppointmentEstimatedCostTextView'", TextView.class);
        target.latestAppointmentServicesRecycleView = finder.findRequiredViewAsType(object, R.id.latest_appointment_services_recycle_view, "field 'latestAppointmentServicesRecycleView'", RecyclerView.class);
        target.latestAppointmentEstimatedCostRelativeLayout = finder.findRequiredViewAsType(object, R.id.latest_appointment_estimated_cost_relative_layout, "field 'latestAppointmentEstimatedCostRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            return;
        }
        // Each field assigned in the constructor is cleared here. A field added there must also be
        // added here, or the activity keeps a reference to that view after unbind.
        target.latestAppointmentDateTextView = null;
        target.latestAppointmentCarModelTextView = null;
        target.latestAppointmentTimeTextView = null;
        target.latestAppointmentMileageTextView = null;
        target.latestAppointmentEstimatedDurationTextView = null;
        target.latestAppointmentEstimatedCostTextView = null;
        target.latestAppointmentServicesRecycleView = null;
        target.latestAppointmentEstimatedCostRelativeLayout = null;
        this.target = null;
    }
}
