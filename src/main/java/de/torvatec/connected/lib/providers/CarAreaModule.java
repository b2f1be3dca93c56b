/*
 * Creates the car-area objects requested by the factories in this package. Each method builds a
 * new instance from its arguments on every call, and the module keeps no cache or shared state.
 * The factories null-check every result, so none of these methods may return null.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.helpers.CdsVerificationHelper;
import de.torvatec.connected.lib.a4a.cds.helpers.ICdsVerificationHelper;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.cararea.cardata.CarDataProvider;
import de.torvatec.connected.lib.cararea.cardata.CarDataSource;
import de.torvatec.connected.lib.cararea.presenter.CarOverviewContract;
import de.torvatec.connected.lib.cararea.presenter.CarOverviewPresenter;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.DefaultRemoteServiceStatus;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CarAreaModule {

    // The debug flag is read from the application singleton at call time, so
    // ConnectedApplication.getInstance() must already be available when this runs. The flag is
    // fixed into the returned DefaultRemoteServiceStatus.
    public VehicleCapabilities provideDebugSettings() {
        return new DefaultRemoteServiceStatus(ConnectedApplication.getInstance().isDebug());
    }

    // Pairs the data hub with the verification helper. CarAreaDataSourceFactory supplies one of
    // each from its providers, in this order.
    public CarDataSource provideCarAreaDataSource(ICdsDataHub cdsDataHub, ICdsVerificationHelper cdsVerificationHelper) {
        return new CarDataProvider(cdsDataHub, cdsVerificationHelper);
    }

    // Takes no arguments, so CdsVerificationHelperFactory needs only the module to call it.
    public ICdsVerificationHelper provideCdsVerificationHelper() {
        return new CdsVerificationHelper();
    }

    // VehicleListViewModelFactory passes its providers positionally, so this parameter order must
    // stay in step with that factory.
    public CarOverviewContract provideVehicleListViewModel(VehicleRepository vehicleService,
                                                           UserSession userProfile,
                                                           PermissionsManager locationPermission,
                                                           AnalyticsTracker analytics,
                                                           rx.subscriptions.CompositeSubscription compositeSubscription,
                                                           EventBus eventBus,
                                                           SchedulerProvider schedulers,
                                                           Resources resources) {
        // The accessibility flag is read from the VEHICLE_LIST_IS_ACCESSIBLE boolean resource at
        // construction time, so it reflects the Resources passed in. The same Resources object is
        // also handed on whole as the last argument.
        return new CarOverviewPresenter(
                vehicleService,
                userProfile,
                locationPermission,
                analytics,
                compositeSubscription,
                eventBus,
                schedulers,
                resources.getBoolean(AppResources.BooleanResources.VEHICLE_LIST_IS_ACCESSIBLE),
                resources);
    }
}
