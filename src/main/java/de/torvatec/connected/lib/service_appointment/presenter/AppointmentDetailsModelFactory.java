/*
 * Holds the shared collaborators (resources, both formatters and the cost estimate factory) and
 * hands them, together with the given vehicle record, to a new AppointmentDetailsModel on each
 * createDetails call. All derivation happens in that model's constructor, so any failure while
 * parsing or computing surfaces from createDetails.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import android.content.res.Resources;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfo;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;

public class AppointmentDetailsModelFactory implements AppointmentDetailsFactory {

    private Resources resources;
    private DateTimeFormatter dateFormatter;
    private TimeFormatter calendarFormatter;
    private CostEstimateFactory costEstimateFactory;

    public AppointmentDetailsModelFactory(Resources resources,
                                          DateTimeFormatter dateFormatter,
                                          TimeFormatter calendarFormatter,
                                          CostEstimateFactory costEstimateFactory) {
        this.resources = resources;
        this.dateFormatter = dateFormatter;
        this.calendarFormatter = calendarFormatter;
        this.costEstimateFactory = costEstimateFactory;
    }

    @Override
    public AppointmentDetails createDetails(VehicleInfo vehicleInfo) {
        // Nothing is cached: two calls with the same record repeat the work and return distinct
        // objects.
        return new AppointmentDetailsModel(
                resources,
                dateFormatter,
                calendarFormatter,
                costEstimateFactory,
                vehicleInfo);
    }
}
