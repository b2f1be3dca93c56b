/*
 * Builds the presenters, view model and repository for remote services, and turns a configured
 * timer offset from minutes into milliseconds. Each create method calls one constructor, so every
 * call yields a new object, and the module keeps no state of its own. The provider classes in this
 * package resolve the dependencies and call these methods on each get(). getTimerOffsetMillis
 * feeds TimerOffsetProvider, and a Long of that kind is what RemoteServiceProvider passes back in
 * as createRemoteService's timerOffset.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.b.b.TimeOfDayFactory;

import java.util.concurrent.TimeUnit;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.cararea.services.TimeWindowProvider;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepositoryImpl;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimerPresenter;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimerPresenter2;
import de.torvatec.connected.lib.remote_services.presenter.DoorUnlockViewModel;
import de.torvatec.connected.lib.remote_services.presenter.DoorUnlockViewModelImpl;
import de.torvatec.connected.lib.remote_services.presenter.RemoteServiceState;
import de.torvatec.connected.lib.remote_services.presenter.RemoteServicesPresenter;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceStatusSource;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

/**
 * Provide remote services dependencies.
 */
public class RemoteServicesModule {

    /**
     * Reads the offset in minutes from an integer resource and returns it in milliseconds. For
     * example, a resource value of 15 gives 15 × 60 000 = 900 000.
     */
    public long getTimerOffsetMillis(Resources resources) {
        final int offset = resources.getInteger(R.integer.CLIMATE_TIMER_REQUIRED_OFFSET_IN_MIN);
        // Converting an int count of minutes to milliseconds cannot overflow a long: even
        // Integer.MAX_VALUE minutes is about 1.3 × 10^14 ms. A negative resource value gives a
        // negative offset, since no range check is made.
        return TimeUnit.MINUTES.toMillis(offset);
    }

    /**
     * Returns a RemoteServicesPresenter typed as RemoteServiceState; every argument is forwarded
     * unchanged.
     */
    public RemoteServiceState createRemoteService(RemoteServiceExecutor remoteServiceExecutor,
                                                  VehicleRepository vehicleRepository,
                                                  SchedulerProvider schedulerProvider,
                                                  RemoteCommandRunner remoteCommandRunner,
                                                  TimeOfDayFactory timeOfDayFactory,
                                                  ConnectivityMonitor connectivityMonitor,
                                                  VehicleStatusService vehicleStatusService,
                                                  rx.subscriptions.CompositeSubscription compositeSubscription,
                                                  AnalyticsTracker analyticsTracker,
                                                  long timerOffset, EventBus eventBus, Remote360Logic remote360Logic) {
        // The presenter's constructor takes timerOffset before analyticsTracker, the reverse of
        // this method's parameter order, so the two are swapped when forwarded.
        return new RemoteServicesPresenter(remoteServiceExecutor, vehicleRepository,
                schedulerProvider, remoteCommandRunner, timeOfDayFactory, connectivityMonitor, vehicleStatusService,
                compositeSubscription, timerOffset, analyticsTracker, eventBus, remote360Logic);
    }

    /**
     * Returns a new DoorUnlockViewModelImpl that receives all five arguments in the same order.
     */
    public DoorUnlockViewModel createRemoteServiceStatus(RemoteServiceStatusSource remoteServiceStatusSource,
                                                         RemoteServiceExecutor remoteRequestExecutor,
                                                         VehicleRepository vehicleRepository,
                                                         SchedulerProvider schedulerProvider,
                                                         rx.subscriptions.CompositeSubscription compositeSubscription) {
        return new DoorUnlockViewModelImpl(remoteServiceStatusSource,
                remoteRequestExecutor, vehicleRepository, schedulerProvider, compositeSubscription);
    }

    /**
     * Returns a new RemoteHistoryRepositoryImpl built from the three arguments in the same order.
     */
    public RemoteHistoryRepository createRemoteHistory(ExecutionListProvider executionListProvider,
                                                       VehicleRepository vehicleRepository,
                                                       SchedulerProvider schedulerProvider) {
        return new RemoteHistoryRepositoryImpl(executionListProvider, vehicleRepository, schedulerProvider);
    }

    /**
     * Returns a new ChargingTimerPresenter, typed as ChargingTimerPresenter2. Its constructor
     * takes chargingTimerFactory before timeWindowProvider, the reverse of this method's parameter order.
     */
    public ChargingTimerPresenter2 createChargingTimerService(ChargingProfileProvider chargingProvider,
                                                              VehicleRepository vehicleRepository,
                                                              RemoteServiceExecutor remoteServiceExecutor,
                                                              SchedulerProvider schedulerProvider,
                                                              rx.subscriptions.CompositeSubscription compositeSubscription,
                                                              TimeWindowProvider timeWindowProvider,
                                                              ChargingTimerFactory chargingTimerFactory,
                                                              AnalyticsTracker analyticsTracker,
                                                              VehicleStatusService vehicleStatusService) {
        return new ChargingTimerPresenter(chargingProvider, vehicleRepository,
                remoteServiceExecutor, schedulerProvider, compositeSubscription, chargingTimerFactory, timeWindowProvider, analyticsTracker, vehicleStatusService);
    }
}
