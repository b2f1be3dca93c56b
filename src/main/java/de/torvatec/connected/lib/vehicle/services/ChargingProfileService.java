/*
 * Serves a vehicle's charging schedule from one of three sources, in this order: a download
 * already in progress for that VIN, a cached profile younger than one minute, or a new remote
 * download. Downloads are registered per VIN with the base store so that later callers can share
 * them. Each downloaded schedule is written to the vehicle store and published on the event bus
 * before subscribers receive it. refreshVehicleState runs the same lookup and only logs the
 * outcome.
 */
package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote.model.CommandTimestamp;
import de.torvatec.connected.lib.remote_services.execution.BaseObservableStore;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class ChargingProfileService extends BaseObservableStore
        implements ChargingProfileProvider {

    private static Logger LOG = LoggerFactory.getLogger("app");

    /**
     * Age limit for a cached profile; isCacheFresh treats anything older than one minute as stale.
     */
    private final long PROFILE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(1);

    private VehicleStore cache;

    private RemoteService remoteService;

    private SchedulerProvider schedulers;

    private EventBus eventBus;

    /**
     * Creates new {@link ChargingProfileService} instance.
     *
     * @param cache local vehicle cache
     * @param remoteService remote data access
     * @param schedulers schedulers
     * @param eventBus event bus for charging profiles
     */
    public ChargingProfileService(VehicleStore cache,
                RemoteService remoteService, SchedulerProvider schedulers,
                EventBus eventBus) {
        this.cache = cache;
        this.remoteService = remoteService;
        this.schedulers = schedulers;
        this.eventBus = eventBus;
    }

    @Override
    @NonNull
    public Observable<ChargingSchedule> getChargingProfile(@NonNull String vin, boolean reload) {
        // An ongoing download wins over both the cache and the reload flag, so reload=true does
        // not start a second request while one is registered for this VIN.
        Observable<ChargingSchedule> observable = getObservable(vin);
        if (observable != null) {
            LOG.trace("Returning ongoing download request for that vin");
        } else if (hasFreshCache(vin) && !reload) {
            LOG.trace("Returning cached vehicle charging profile.");
            final ChargingSchedule cachedProfile = getCachedProfile(vin);
            // Publishing the cached profile lets bus listeners receive it too, as they do for a
            // downloaded one in saveChargingProfile.
            eventBus.publish(cachedProfile);
            observable = Observable.just(cachedProfile);
        } else {
            LOG.trace("Reload parameter was set to true, or vehicle charging profile is not in cache. Start "
                    + "loading vehicle charging profile...");
            observable = loadChargingProfile(vin);
        }
        return observable;
    }

    @NonNull
    public Observable<ChargingSchedule> loadChargingProfile(@NonNull final String vin) {
        // publish().refCount() makes concurrent subscribers share one remote call, so doOnNext
        // saves and publishes each schedule once rather than once per subscriber; after every
        // subscriber has left, the next subscription starts a new call.
        final Observable<ChargingSchedule> observable = remoteService.getChargingProfile(vin)
                .subscribeOn(schedulers.ioScheduler())
                .doOnNext(new Action1<ChargingSchedule>() {
                    @Override
                    public void call(ChargingSchedule chargingSchedule) {
                        LOG.debug("UPDATE: Charging profile");
                        LOG.debug(org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(chargingSchedule));

                        saveChargingProfile(chargingSchedule);
                    }
                }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hasObservable(vin);
                    }
                }).publish()
                .refCount();
        // Registering the observable under the VIN is what lets getChargingProfile hand it to
        // later callers.
        addObservable(vin, observable);
        return observable;
    }

    @Override
    public void saveChargingProfile(@Nullable ChargingSchedule chargingProfile) {
        if (chargingProfile != null) {
            // A null profile is dropped without touching the cache or the bus; otherwise it is
            // stored with the current time.
            cache.saveCommandResult(chargingProfile, System.currentTimeMillis());
            eventBus.publish(chargingProfile);
        }
    }

    @Override
    public void refreshVehicleState(@NonNull String vin, boolean reload) {
        // The error action keeps a failed load from surfacing as an unhandled RxJava error; the
        // emitted schedule is ignored here because every path in getChargingProfile already
        // publishes it.
        getChargingProfile(vin, reload).subscribe(new Action1<ChargingSchedule>() {
            @Override
            public void call(ChargingSchedule chargingSchedule) {
                LOG.trace("Charging profile refreshed");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.warn("Could not refresh the charging profile", throwable);
            }
        });
    }

    /* Helper methods */

    private boolean hasFreshCache(@NonNull String vin) {
        // A missing timestamp entry counts as not fresh, so the profile is downloaded.
        final CommandTimestamp preferences = cache.getPreferences(vin);
        return preferences != null && isCacheFresh(preferences);
    }

    @Nullable
    private ChargingSchedule getCachedProfile(@NonNull String vin) {
        return cache.getCommandResult(vin);
    }

    private boolean isCacheFresh(CommandTimestamp preferences) {
        // Example: stored at 1,000,000 ms, the profile stays fresh while the clock reads below
        // 1,060,000 ms.
        return preferences.getTimestamp() + PROFILE_TIMEOUT_MS > System.currentTimeMillis();
    }

}
