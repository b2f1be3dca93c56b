/*
 * Declares six overloaded injection methods for the service appointment fragments and activities,
 * covering scheduling, car series and model selection, mileage and the latest appointment.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.service_appointment.views.LatestAppointmentActivity;
import de.torvatec.connected.lib.service_appointment.views.ScheduleServiceFragment;
import de.torvatec.connected.lib.service_appointment.views.SelectCarModelActivity;
import de.torvatec.connected.lib.service_appointment.views.SelectCarModelFragment;
import de.torvatec.connected.lib.service_appointment.views.SelectCarSeriesFragment;
import de.torvatec.connected.lib.service_appointment.views.SelectMileageActivity;

public interface ServiceAppointmentInjector {
    /**
     * Each overload takes one concrete class, and the compile-time type of the argument decides
     * which one is called.
     */
    void inject(ScheduleServiceFragment scheduleServiceFragment);

    void inject(SelectCarModelFragment selectCarModelFragment);

    void inject(SelectCarSeriesFragment selectCarSeriesFragment);

    void inject(SelectMileageActivity selectMileageActivity);

    /**
     * SelectCarModelActivity and SelectCarModelFragment have separate overloads, so the activity
     * and its fragment are each injected by their own call.
     */
    void inject(SelectCarModelActivity selectCarModelActivity);

    void inject(LatestAppointmentActivity latestAppointmentActivity);
}
