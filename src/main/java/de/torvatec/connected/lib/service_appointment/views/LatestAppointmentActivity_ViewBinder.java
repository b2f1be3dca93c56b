/*
 * Lets ButterKnife bind LatestAppointmentActivity: bind wraps the target, finder and source in a
 * LatestAppointmentActivityBinding and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.service_appointment.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LatestAppointmentActivity_ViewBinder implements ViewBinder<LatestAppointmentActivity> {
    @Override
    public Unbinder bind(final Finder finder, final LatestAppointmentActivity target, Object source) {
        return new LatestAppointmentActivityBinding<>(target, finder, source);
    }
}
