/*
 * Runs the vehicle sync: it reloads the user's vehicle list, starts a background ego model
 * download for all vehicles, and then waits for the image and the status of the first vehicle in
 * the list. A failed image or status load is logged and replaced by null, so it does not fail the
 * sync. A failed vehicle list load does fail it, unless the error is the missing user id case,
 * which is treated like having no vehicles. Images of the remaining vehicles are requested once
 * the first image stream's subscription is released. Completion or failure of the whole sync is
 * reported to analytics.
 */
package de.torvatec.connected.lib.vehicle.services;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.RemoteErrorChecker;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class VehicleInfoService implements StorageCleaner {

    /**
     * The logger.
     */
    private static Logger logger = LoggerFactory.getLogger("app");

    /**
     * The vehicle holder, manages the active vehicle.
     */
    private VehicleRepository vehicleHolder;

    /**
     * The vehicle image service, manages the active vehicle image loading.
     */
    private VehicleFileProvider vehicleImageService;

    /**
     * The vehicle status service.
     */
    private VehicleStatusService vehicleStatusService;

    /**
     * Analytics facility.
     */
    private AnalyticsTracker analytics;

    /**
     * For ego model loading.
     */
    private EgoModelManager egoModelService;

    /**
     * Provides schedulers.
     */
    private final SchedulerProvider schedulers;

    /**
     * CreateR.
     *
     * @param vehicleHolder      The vehicle manager.
     * @param vehicleImageService The vehicle image service
     */
    public VehicleInfoService(VehicleRepository vehicleHolder, VehicleFileProvider vehicleImageService,
            VehicleStatusService vehicleStatusService, AnalyticsTracker analytics, EgoModelManager egoModelService,
            SchedulerProvider schedulers) {
        this.vehicleHolder = vehicleHolder;
        this.vehicleImageService = vehicleImageService;
        this.vehicleStatusService = vehicleStatusService;
        this.analytics = analytics;
        this.egoModelService = egoModelService;
        this.schedulers = schedulers;
    }

    /**
     * Loads the vehicles of the logged in user and starts loading their ego models. The returned observable emits
     * once the image and the status of the first vehicle have been loaded.
     */
    @Override
    public Observable<Void> clearStorage() {
        return vehicleHolder.loadVehicles(true).onErrorResumeNext(
                new Func1<Throwable, Observable<? extends List<Vehicle>>>() {
                    @Override
                    public Observable<? extends List<Vehicle>> call(Throwable throwable) {
                        return recoverIfUserIdMissing(throwable);
                    }

                    // A missing user id becomes a null list, which the flatMap below treats like
                    // an empty list: it completes with a single null. Every other error is passed
                    // on to doOnError.
                    private Observable<List<Vehicle>> recoverIfUserIdMissing(Throwable ex) {
                        return RemoteErrorChecker.isUserIdMissing(ex)
                                ? Observable.just((List<Vehicle>) null) : Observable.<List<Vehicle>>error(ex);
                    }
                }
        ).flatMap(new Func1<List<Vehicle>, Observable<Void>>() {
            @Override
            public Observable<Void> call(final List<Vehicle> vehicles) {
                Observable<Void> completeObservable;
                // Both a null and an empty list skip all loading, so vehicles.get(0) below is only
                // reached when at least one vehicle exists.
                if (vehicles != null && vehicles.size() > 0) {
                    // The subscription is not kept or tied to the returned observable.
                    // Unsubscribing from clearStorage does not stop the ego model download, and
                    // its outcome never affects the sync result.
                    egoModelService.downloadEgoModels(vehicles).subscribeOn(schedulers.ioScheduler())
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean loadedSuccessfully) {
                                    onEgoModelsLoaded(loadedSuccessfully);
                                }

                                private void onEgoModelsLoaded(Boolean loadedSuccessfully) {
                                    // Nothing to do on success.
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    onEgoModelsError(throwable);
                                }

                                private void onEgoModelsError(Throwable throwable) {
                                    // Only the vehicle count is logged; the throwable itself is
                                    // not passed to the logger.
                                    logger.error("Error while loading latest Egomodels for " + vehicles.size()
                                            + " vehicles in the" + getClass().getSimpleName());
                                }
                            });

                    // zipWith emits once both the first image and the first status have emitted,
                    // so the sync waits for the slower of the two. Because both recover to null on
                    // error, a null file paired with a real status still produces the single Void
                    // item.
                    completeObservable = loadVehicleImage(vehicles)
                            .zipWith(loadVehicleStatus(vehicles),
                                    new Func2<File, VehicleStatus, Void>() {
                                        @Override
                                        public Void call(File file, VehicleStatus vehicleStatus) {
                                            // The pair serves only as a completion signal, so the
                                            // combined value is null.
                                            return null;
                                        }
                                    })
                            .doOnNext(new Action1<Void>() {
                                @Override
                                public void call(Void v) {
                                    logSyncComplete(v);
                                }

                                private void logSyncComplete(Void v) {
                                    // Names the first vehicle's VIN because only that vehicle's
                                    // image and status are awaited.
                                    logger.debug("Sync vehicle image / status retrieval for vin: " + vehicles.get(0).getVin() + " complete.");
                                }
                            });
                } else {
                    // Emits a single null, so subscribers see one item and then completion even
                    // when there is nothing to load.
                    completeObservable = Observable.just((Void) null);
                }
                return completeObservable;
            }
        }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                // Tracked only on completion. On the error path LOAD_VEHICLE_INFO_ERROR is tracked
                // instead and this block is skipped.
                analytics.track(AnalyticsEvent.LOAD_VEHICLE_INFO_COMPLETED);
                logger.trace("Vehicle info loading completed");
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onLoadInfoError(throwable);
            }

            private void onLoadInfoError(Throwable throwable) {
                analytics.track(AnalyticsEvent.LOAD_VEHICLE_INFO_ERROR);
                logger.warn("An error occurred while loading vehicle info", throwable);
            }
        });
    }

    /**
     * Loads the image of the first vehicle.
     *
     * @param vehicles Loaded vehicles.
     * @return Downloaded vehicle image.
     */
    private Observable<File> loadVehicleImage(final List<Vehicle> vehicles) {
        // The first vehicle's image is always downloaded again because reload is true. The other
        // vehicles' images, requested further down, reuse cached files.
        Observable<File> vehicleImage = vehicleImageService.loadImage(
                vehicles.get(0).getVin(), true).onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
            @Override
            public Observable<? extends File> call(Throwable throwable) {
                return recoverFromImageError(throwable);
            }

            private Observable<? extends File> recoverFromImageError(Throwable ex) {
                logger.warn("Vehicle image could not be retrieved.", ex);
                // A null file keeps the zip in clearStorage going, so anything consuming this
                // stream must accept a null item.
                return Observable.just((File) null);
            }
        }).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                // Runs when the subscription to this image stream is released. With three vehicles
                // it requests the images at indices 1 and 2. With a single vehicle the size check
                // skips the loop.
                if (vehicles.size() > 1) {
                    for (int i = 1; i < vehicles.size(); i++) {
                        // These subscriptions are not kept, so nothing here cancels them. Their
                        // results reach other code only through what the image service stores and
                        // publishes.
                        vehicleImageService.loadImage(vehicles.get(i).getVin()).subscribe(new Action1<File>() {
                            @Override
                            public void call(File file) {
                                onAsyncImageLoaded(file);
                            }

                            private void onAsyncImageLoaded(File file) {
                                logger.debug("Async retrieved vehicle at login.");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onAsyncImageError(throwable);
                            }

                            private void onAsyncImageError(Throwable throwable) {
                                logger.warn("Vehicle image async could not be retrieved.", throwable);
                            }
                        });
                    }
                }
            }
        });
        return vehicleImage;
    }

    /**
     * Loads the status of the first vehicle.
     *
     * @param vehicles Loaded vehicles.
     * @return A vehicle status.
     */
    private Observable<VehicleStatus> loadVehicleStatus(List<Vehicle> vehicles) {
        // Only the first vehicle's status is requested here; the other vehicles get no status
        // request from this class.
        Observable<VehicleStatus> vehicleStatus = vehicleStatusService.loadVehicleStatus(vehicles.get(0).getVin(), false)
                                                               .onErrorResumeNext(new Func1<Throwable, Observable<? extends VehicleStatus>>() {
                                                                   @Override
                                                                   public Observable<? extends VehicleStatus> call(Throwable throwable) {
                                                                       return recoverFromStatusError(throwable);
                                                                   }

                                                                   private Observable<? extends VehicleStatus> recoverFromStatusError(
                                                                           Throwable ex) {
                                                                       logger.warn("Vehicle status could not be retrieved.", ex);
                                                                       // A failed status load is mapped to a null status,
                                                                       // so, like a failed image load, it does not fail the
                                                                       // zip in clearStorage.
                                                                       return Observable.just((VehicleStatus) null);
                                                                   }
                                                               });
        return vehicleStatus;
    }
}
