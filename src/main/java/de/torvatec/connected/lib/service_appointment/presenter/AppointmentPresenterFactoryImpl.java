/*
 * Builds appointment screens by holding the shared dependencies given to its constructor and
 * passing them, with a per-call VIN and storage key, to a new AppointmentPresenterImpl on every
 * create call. The factory keeps no other state and never calls its dependencies itself.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.service_appointment.model.AppointmentRequestFactory;
import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentService;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

public class AppointmentPresenterFactoryImpl implements ScreenFactory {

    private Context context;
    private UserSession userSession;
    private ServiceAppointmentService appointmentRepository;
    private CostEstimateFactory costEstimateFactory;
    private VehicleRepository vehicleRepository;
    private DriverSyncService driverSyncManager;
    private TimeProvider dateFactory;
    private DateTimeFormatter dateFormatter;
    private AppointmentRequestFactory requestFactory;

    /**
     * Only stores references and calls nothing, so building the factory has no side effects and
     * its dependencies may still be unready. The repository argument is kept in the field
     * appointmentRepository.
     */
    public AppointmentPresenterFactoryImpl(Context context, UserSession userSession,
                                    ServiceAppointmentService appointmentInformationRepository,
                                    VehicleRepository vehicleRepository, DriverSyncService driverSyncManager,
                                    TimeProvider dateFactory, DateTimeFormatter formatter,
                                    AppointmentRequestFactory requestFactory,
                                    CostEstimateFactory costEstimateFactory) {
        this.context = context;
        this.userSession = userSession;
        this.appointmentRepository = appointmentInformationRepository;
        this.vehicleRepository = vehicleRepository;
        this.driverSyncManager = driverSyncManager;
        this.dateFactory = dateFactory;
        this.dateFormatter = formatter;
        this.requestFactory = requestFactory;
        this.costEstimateFactory = costEstimateFactory;
    }

    @Override
    public ServiceAppointmentScreen create(@Nullable String vin, @Nullable String storageKey) {
        // Each call returns a fresh presenter whose relays start empty, so no form input carries
        // over between screens. Both arguments may be null and are passed on unchanged; the
        // presenter uses the VIN to decide whether submit runs and the storage key to decide
        // whether a trip is updated.
        return new AppointmentPresenterImpl(context, userSession, vin, storageKey,
                appointmentRepository, vehicleRepository, driverSyncManager, dateFactory, dateFormatter,
                requestFactory, costEstimateFactory);
    }
}
