/*
 * Starts a remote command by switching online search mode on for the key. It then polls the
 * vehicle through loadVehicleWithRetry using a time-limited completion condition. Each loaded
 * vehicle maps to a Boolean that turns true once remote services are reported active, and that
 * vehicle then becomes the repository's current vehicle.
 */
package de.torvatec.connected.lib.cararea.services;

import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.torvatec.remote.remoteCommunication.b.c.c.OrderResult;

import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

public class RemoteCommandService implements RemoteCommandRunner {
    /**
     * Three minutes, which is 180000 ms, after which the completion condition reports true even if
     * the vehicle is not locked.
     */
    private static final long TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3);
    private VehicleCapabilities preferences;
    private RemoteServiceExecutor remoteService;
    private VehicleRepository vehicleService;

    public RemoteCommandService(RemoteServiceExecutor remoteService, VehicleRepository vehicleService, VehicleCapabilities preferences) {
        this.remoteService = remoteService;
        this.vehicleService = vehicleService;
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> sendCommand(final String commandKey) {
        return this.remoteService.setOnlineSearchMode(commandKey, true).flatMap(new Func1<OrderResult, Observable<Boolean>>() {
            // Held by the flatMap function, so each sendCommand call has its own flag. Once set,
            // it stays true for later vehicles in the same call.
            private boolean confirmed = false;

            @Override
            public Observable<Boolean> call(OrderResult orderResult) {
                return handleResult(orderResult);
            }

            public Observable<Boolean> handleResult(OrderResult orderResult) {
                // Only OK and ORDER_IN_PROGRESS lead to polling; any other result becomes an error
                // carrying a bare Throwable. A fresh condition is built for each accepted result,
                // so its clock starts here.
                return (OrderResult.OK.equals(orderResult) || OrderResult.ORDER_IN_PROGRESS.equals(orderResult)) ? RemoteCommandService.this.vehicleService.loadVehicleWithRetry(commandKey, RemoteCommandService.this.createCompletionCondition()).map(new Func1<de.torvatec.connected.lib.vehicle.info.Vehicle, Boolean>() {
                    @Override
                    public Boolean call(de.torvatec.connected.lib.vehicle.info.Vehicle vehicle) {
                        return confirmVehicle(vehicle);
                    }

                    public Boolean confirmVehicle(de.torvatec.connected.lib.vehicle.info.Vehicle vehicle) {
                        if (vehicle.isRemoteServicesActivated()) {
                            confirmed = true;
                            RemoteCommandService.this.vehicleService.setCurrentVehicle(vehicle);
                        }
                        return Boolean.valueOf(confirmed);
                    }
                }) : Observable.error(new Throwable());
            }
        });
    }

    /**
     * startTime is taken when the condition is created. The condition is true once preferences
     * reports the vehicle locked or 180000 ms have passed; for example, a condition created at t=0
     * and checked at t=180000 is true. The Integer argument is ignored.
     */
    public Func2<Vehicle, Integer, Boolean> createCompletionCondition() {
        return new Func2<Vehicle, Integer, Boolean>() {
            private long startTime = System.currentTimeMillis();

            @Override
            public Boolean call(Vehicle vehicle, Integer integer) {
                return isConditionMet(vehicle, integer);
            }

            public Boolean isConditionMet(Vehicle vehicle, Integer integer) {
                return RemoteCommandService.this.preferences.isLocked(vehicle) || System.currentTimeMillis() >= this.startTime + RemoteCommandService.TIMEOUT_MS;
            }
        };
    }
}
