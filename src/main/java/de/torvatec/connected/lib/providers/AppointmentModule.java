/*
 * Builds the objects of the service appointment feature: request and cost estimate factories, the
 * text state holder, the details model factory, the remote and latest appointment repositories,
 * the presenter factory for screens and the presenter used as view. Every method constructs a new
 * object from its arguments, and the class has no fields, so the factory classes in this package
 * decide how often each object is built by how often they call in. Methods never call each other;
 * a ServiceAppointmentService, such as the one createServiceAppointment builds, reaches
 * createAppointmentScreen and createAppointmentView only as their appointmentRemote argument.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.service_appointment.model.AppointmentRequestFactory;
import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;
import de.torvatec.connected.lib.service_appointment.model.DefaultAppointmentRequestFactory;
import de.torvatec.connected.lib.service_appointment.model.DefaultCostEstimateFactory;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentDetailsFactory;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentDetailsModelFactory;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentPresenterFactoryImpl;
import de.torvatec.connected.lib.service_appointment.presenter.ScreenFactory;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentPresenter;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;
import de.torvatec.connected.lib.service_appointment.presenter.TextStateHolder;
import de.torvatec.connected.lib.service_appointment.presenter.TextStateHolderImpl;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentRepository;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentRepository;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentService;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

/**
 * Dagger module for injecting appointment dependencies.
 */
public class AppointmentModule {

    /**
     * Returns the default AppointmentRequestFactory; AppointmentSourceFactory is the caller that
     * exposes it.
     */
    public AppointmentRequestFactory provideAppointmentSource() {
        return new DefaultAppointmentRequestFactory();
    }

    /**
     * Returns the default CostEstimateFactory through AppointmentStoreFactory;
     * createAppointmentDetails and createAppointmentScreen take a cost estimate factory as a
     * parameter instead of calling this method.
     */
    public CostEstimateFactory provideAppointmentStore() {
        return new DefaultCostEstimateFactory();
    }

    public TextStateHolder provideAppointmentModel() {
        return new TextStateHolderImpl();
    }

    /**
     * Passes resources, the two formatters and the cost estimate factory to
     * AppointmentDetailsModelFactory in the order they arrive, so the parameter order here must
     * match that constructor.
     */
    public AppointmentDetailsFactory createAppointmentDetails(
            Resources resources,
            DateTimeFormatter dateFormatter,
            TimeFormatter timeFormatter,
            CostEstimateFactory costEstimateFactory) {
        return new AppointmentDetailsModelFactory(
                resources,
                dateFormatter,
                timeFormatter,
                costEstimateFactory);
    }

    /**
     * Builds a ServiceAppointmentRepository on top of the gateway API, handing it the scheduler
     * provider along with it.
     */
    public ServiceAppointmentService createServiceAppointment(
            IGatewayApi iGatewayApi,
            SchedulerProvider schedulerProvider) {

        return new ServiceAppointmentRepository(
                iGatewayApi,
                schedulerProvider);
    }

    /**
     * Takes nine dependencies and passes them unchanged and in the same order to
     * AppointmentPresenterFactoryImpl; AppointmentScreenFactory supplies them from its providers,
     * so adding or reordering a parameter here must be matched there.
     */
    public ScreenFactory createAppointmentScreen(
            Context context,
            UserSession userSession,
            ServiceAppointmentService appointmentRemote,
            VehicleRepository vehicleService,
            DriverSyncService driverSyncManager,
            TimeProvider timeProvider,
            DateTimeFormatter dateTimeFormatter,
            AppointmentRequestFactory appointmentRequestFactory,
            CostEstimateFactory costEstimateFactory

    )

    {
        return new AppointmentPresenterFactoryImpl(
                context,
                userSession,
                appointmentRemote,
                vehicleService,
                driverSyncManager,
                timeProvider,
                dateTimeFormatter,
                appointmentRequestFactory,
                costEstimateFactory);
    }

    /**
     * Returns a ServiceAppointmentPresenter typed as ServiceAppointmentView, so callers see only
     * the view type.
     */
    public ServiceAppointmentView createAppointmentView(
            ServiceAppointmentService appointmentRemote
    ) {
        return new ServiceAppointmentPresenter(appointmentRemote);
    }

    /**
     * Builds a LatestAppointmentRepository which, unlike the ServiceAppointmentRepository above,
     * also receives the vehicle repository.
     */
    public LatestAppointmentService createLatestAppointment(
            IGatewayApi iGatewayApi,
            SchedulerProvider schedulerProvider,
            VehicleRepository vehicleRepository
    ) {
        return new LatestAppointmentRepository(iGatewayApi, schedulerProvider, vehicleRepository);
    }
}
