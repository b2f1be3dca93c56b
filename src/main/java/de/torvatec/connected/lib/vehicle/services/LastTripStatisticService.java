/*
 * Serves the last trip statistics of a vehicle, keyed by VIN, from one of three sources in this
 * order: a download already registered for that VIN, a copy in the VehicleStore that is under two
 * minutes old, or a new remote request. A new request runs on the IO scheduler and drops null
 * results. It saves each statistic with the current time, publishes it on the EventBus and
 * registers its observable under the VIN until it terminates. Cached answers are published on the
 * EventBus too, so listeners see a value whichever path serves it.
 */
package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote.model.RecordTimestamp;
import de.torvatec.connected.lib.remote_services.execution.BaseObservableStore;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class LastTripStatisticService extends BaseObservableStore implements ServiceStatusProvider {

    /**
     * The logger.
     */
    private static Logger logger = LoggerFactory.getLogger("app");


    /**
     * How long a cached last trip statistic stays valid.
     */
    private final long cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(2);

    /**
     * Caches last trip statistics.
     */
    private VehicleStore vehicleHolder;
    /**
     * Loads last trip statistics.
     */
    private RemoteService lastTripStatisticService;
    /**
     * Provides schedulers.
     */
    private SchedulerProvider schedulers;

    /**
     * Publishes the loaded last trip statistics.
     */
    private EventBus eventBus;


    /**
     * Creates a new {@link LastTripStatisticService}.
     *  @param vehicleHolder The vehicle store to use.
     * @param lastTripStatisticService     The remote service to use.
     * @param schedulerProvider Scheduler provider.
     */
    public LastTripStatisticService(VehicleStore vehicleHolder,
            RemoteService lastTripStatisticService, SchedulerProvider schedulerProvider, EventBus eventBus) {
        this.vehicleHolder = vehicleHolder;
        this.lastTripStatisticService = lastTripStatisticService;
        this.schedulers = schedulerProvider;
        this.eventBus = eventBus;

    }

    /**
     * The reload flag only skips the cache. An ongoing request for the VIN is still returned when
     * reload is true, so a caller asking for a fresh load during a download gets that download's
     * result.
     */
    @NonNull
    @Override
    public Observable<TripStatistics> getLastTripStatistics(@NonNull String vin, boolean reload) {
        Observable<TripStatistics> result = getObservable(vin);

        if (result != null) {
            logger.trace("Returning ongoing download request for that vin");
        } else if (isCached(vin) && !reload) {
            logger.trace("Returning cached last trip statistic.");
            TripStatistics cachedStatistic = getCached(vin);
            // Publishing the cached value keeps EventBus listeners in step with the caller even
            // though no network call is made.
            eventBus.publish(cachedStatistic);
            result = Observable.just(cachedStatistic);
        } else {
            logger.trace(
                    "Reload parameter was set to true, or last trip statistic is not in cache. Start loading last trip statistic...");
            // Also reached when a timestamp exists but is older than the timeout, for example a
            // statistic saved three minutes ago.
            result = fetchLastTripStatistic(vin);
        }

        return result;
    }


    /**
     * Unlike getLastTripStatistics, this public method checks neither for an ongoing request nor
     * the cache, so every call builds and registers a new pipeline for the VIN.
     */
    @NonNull
    public Observable<TripStatistics> fetchLastTripStatistic(@NonNull final String vin) {
        Observable<TripStatistics> result = lastTripStatisticService.getLastTripStatistics(vin)
                                                             .subscribeOn(schedulers.ioScheduler())
                                                             .filter(new Func1<TripStatistics, Boolean>(){
                                                                     // A null statistic from the remote service is
                                                                     // filtered out. The stream then completes without
                                                                     // emitting, and neither the store nor the EventBus
                                                                     // is touched.
                                                                     @Override
                                                                     public Boolean call(TripStatistics lastTripStatistics) {
                                                                         return isPresent(lastTripStatistics);
                                                                     }
                                                                     private Boolean isPresent(TripStatistics statistics){
                                                                         return statistics != null;
                                                                     }
                                                             })
                                                             .flatMap(new Func1<TripStatistics, Observable<TripStatistics>>() {
                                                                 @Override
                                                                 public Observable<TripStatistics> call(TripStatistics statistics) {
                                                                     return updateCache(statistics);
                                                                 }

                                                                 private Observable<TripStatistics> updateCache
                                                                         (TripStatistics statistics){

                                                                     logger.debug("UPDATE: Last trip statistic");
                                                                     logger.debug(ToStringBuilder.reflectionToString(statistics));

                                                                     // Saving comes before publishing, so the store
                                                                     // already holds the statistic when EventBus
                                                                     // listeners are notified.
                                                                     vehicleHolder.saveTripStatistics(statistics, (System.currentTimeMillis()));
                                                                     eventBus.publish(statistics);

                                                                      return Observable.just(statistics);
                                                                 }
                                                             })
                                                             .doAfterTerminate(new Action0() {
                                                                 @Override
                                                                 public void call() {
                                                                     // Invoked after the stream completes or fails, so
                                                                     // both outcomes pass the VIN to hasObservable.
                                                                     hasObservable(vin);

                                                                 }
                                               });
        // Registering under the VIN is what the getObservable check in getLastTripStatistics looks
        // up to find an ongoing request.
        addObservable(vin, result);

        return result;
    }

    /**
     * A VIN counts as cached only if the store returns a timestamp for it and that timestamp is
     * fresh. A missing timestamp means not cached.
     */
    private boolean isCached(String vin) {
        RecordTimestamp timestamp = vehicleHolder.getSettings(vin);
        return timestamp != null && isFresh(timestamp);
    }

    @Nullable
    private TripStatistics getCached(@NonNull final String vin) {
        return vehicleHolder.getStatusResult(vin);
    }


    private boolean isFresh(RecordTimestamp timestamp) {
        // Fresh while save time plus 120000 ms is still after now. A record saved at 1,000,000 ms
        // stays fresh until the clock reaches 1,120,000 ms, and at exactly that moment it is stale
        // because the comparison is strict.
        return timestamp.getTimestamp() + cacheTimeoutMillis > System.currentTimeMillis();
    }
}
