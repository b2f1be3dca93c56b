/*
 * Asks the backend to hide the service execution history, either for every cached vehicle or for
 * one VIN. Both methods wrap their input in an Observable and call
 * ExecutionListProvider.hideServiceExecutionHistory for each VIN. They only log the outcome:
 * success at debug, failure at warn. Nothing is returned and the subscriptions are not kept, so
 * callers cannot wait for or cancel the requests.
 */
package de.torvatec.connected.lib.remote_history.backend;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;

/**
 * Hides the service execution history on the backend.
 */
public class BackendHistoryHider implements HistoryHider {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    private VehicleRepository vehicleRepository;
    private ExecutionListProvider serviceApi;
    private SchedulerProvider backendSchedulers;

    public BackendHistoryHider(VehicleRepository vehicleRepository, ExecutionListProvider serviceApi, SchedulerProvider backendSchedulers) {
        this.vehicleRepository = vehicleRepository;
        this.serviceApi = serviceApi;
        this.backendSchedulers = backendSchedulers;
    }

    @Override
    public void hideAllHistory() {
        // Only vehicles already in the repository cache are covered. A null or empty cache returns
        // without any request.
        final List<Vehicle> cachedVehicles = vehicleRepository.getCachedVehicles();
        if (cachedVehicles != null && !cachedVehicles.isEmpty()) {
            // Without a subscribeOn, Observable.from emits each vehicle on the calling thread, so
            // every per-vehicle request is subscribed before hideAllHistory returns.
            Observable.from(cachedVehicles)
                    .subscribe(new Action1<Vehicle>()
                    {
                        @Override
                        public void call(Vehicle vehicle) {
                            final String vin = vehicle.getVin();
                            // Vehicles with a null VIN are skipped without a log line.
                            if (vin != null) {
                                // observeOn moves only the logging callbacks onto the IO
                                // scheduler; where the request itself runs depends on the
                                // Observable returned by serviceApi. A failure for one VIN goes to
                                // its own error action and does not stop the others.
                                serviceApi.hideServiceExecutionHistory(vin)
                                        .observeOn(backendSchedulers.ioScheduler())
                                        .subscribe(new Action1<Void>()
                                        {
                                            @Override
                                            public void call(Void aVoid) {
                                                LOG.debug("Hide service execution history for " + vin + " has been sent to backend");
                                            }
                                        }, new Action1<Throwable>()
                                        {
                                            @Override
                                            public void call(Throwable throwable) {
                                                LOG.warn("Unable to hide service execution history for " + vin, throwable);
                                            }
                                        });
                            }
                        }
                    }, new Action1<Throwable>()
                    {
                        // Reached when the per-vehicle action throws, for example from getVin or
                        // from hideServiceExecutionHistory itself. The subscription then ends, so
                        // vehicles after the failing one get no request.
                        @Override
                        public void call(Throwable throwable) {
                            LOG.warn("Error while trying to hide service execution history", throwable);
                        }
                    });
        }

    }

    @Override
    public void hideHistory(@NonNull String vin) {
        // Observable.just emits the VIN once on the calling thread, so the request is subscribed
        // before hideHistory returns. The inner and outer error actions handle failures the same
        // way hideAllHistory does.
        Observable.just(vin)
                .subscribe(new Action1<String>()
                {
                    @Override
                    public void call(final String vin) {
                        serviceApi.hideServiceExecutionHistory(vin)
                                .observeOn(backendSchedulers.ioScheduler())
                                .subscribe(new Action1<Void>()
                                {
                                    @Override
                                    public void call(Void aVoid) {
                                        LOG.debug("Hide service execution history for " + vin + " has been sent to backend");
                                    }
                                }, new Action1<Throwable>()
                                {
                                    @Override
                                    public void call(Throwable throwable) {
                                        LOG.warn("Unable to hide service execution history for " + vin, throwable);
                                    }
                                });
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable) {
                        LOG.warn("Error while trying to hide service execution history", throwable);
                    }
                });
    }
}
