/*
 * Provides a vehicle image file for an ImageRequest built from a VIN. It serves, in this order, a
 * download already registered for that request, a file already in the VehicleStore, or a new
 * download. A download runs on the IO scheduler, trims transparent borders from the bytes, saves
 * them through the store and publishes an ImageRequestFile on the EventBus. Empty data or a failed
 * save becomes a StateFailureException error. Cache hits publish the same kind of event, so
 * listeners learn of the file either way.
 */
package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.ImageUtils;
import de.torvatec.connected.lib.error.state.StateFailureException;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote.model.ImageRequest;
import de.torvatec.connected.lib.remote.model.ImageRequestFile;
import de.torvatec.connected.lib.remote_services.execution.BaseObservableStore;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class VehicleImageService extends BaseObservableStore implements VehicleFileProvider {

    /**
     * The logger.
     */
    private static Logger logger = LoggerFactory.getLogger("app");

    /**
     * Caches vehicle images.
     */
    private VehicleStore vehicleStore;
    /**
     * Downloads vehicle images.
     */
    private RemoteService remoteService;
    /**
     * Provides schedulers.
     */
    private SchedulerProvider schedulers;

    /**
     * Publishes the loaded image files.
     */
    private EventBus eventBus;

    /**
     * Creates a new {@link VehicleImageService}.
     *
     * @param vehicleStore      The vehicle store to use.
     * @param remoteService     The remote service to use.
     * @param schedulerProvider Scheduler provider.
     */
    public VehicleImageService(VehicleStore vehicleStore,
            RemoteService remoteService, SchedulerProvider schedulerProvider, EventBus eventBus) {
        this.vehicleStore = vehicleStore;
        this.remoteService = remoteService;
        this.schedulers = schedulerProvider;
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    public Observable<File> loadImage(@NonNull String vin) {
        // Same as loadImage(vin, false): a stored file is reused whenever one exists.
        return getImage(new ImageRequest(vin), false);
    }

    @NonNull
    @Override
    public Observable<File> loadImage(@NonNull String vin, boolean reload) {
        return getImage(new ImageRequest(vin), reload);
    }

    @NonNull
    private Observable<File> getImage(@NonNull final ImageRequest request, boolean reload) {
        // An ongoing download takes priority over the reload flag, so reload never starts a second
        // download for a request that is still registered.
        Observable<File> result = getObservable(request);

        if (result != null) {
            logger.trace("Returning ongoing download request for that image");
        } else if (isImageCached(request) && !reload) {
            logger.trace("Returning cached vehicle image.");
            // The cache check relies on hasFile alone, with no age check. A stored image is
            // therefore served until a caller passes reload.
            final File file = this.vehicleStore.getExportFile(request);
            eventBus.publish(new ImageRequestFile(request, file));
            result = Observable.just(file);
        } else {
            logger.trace(
                    "Reload parameter was set to true, or vehicle image is not in cache. Start loading vehicle image...");
            result = downloadImage(request);
        }

        return result;
    }

    /**
     * download the real image.
     *
     * @param request The metadata for the image.
     * @return A vehicle image File.
     */
    @NonNull
    private Observable<File> downloadImage(@NonNull final ImageRequest request) {
        Observable<File> observable = this.remoteService
                .getVehicleImage(request.getIdentifier(), request.getWidth(), request.getHeight(), request.getView())
                .subscribeOn(schedulers.ioScheduler())
                .flatMap(new Func1<byte[], Observable<File>>() {
                    @Override
                    public Observable<File> call(byte[] image) {
                        // Remove transparent borders, then save image
                        image = ImageUtils.trimTransparentBorders(image);

                        Observable<File> imageFile;
                        // Checked after trimming, so a null from trimTransparentBorders and a
                        // zero-length array both end in the empty-image error without writing
                        // anything to the store.
                        if (image != null && image.length > 0) {
                            // A null from saveFile means the bytes could not be stored. The stream
                            // then fails rather than emitting a file that does not exist.
                            File storedFile = vehicleStore.saveFile(request, image);
                            if (storedFile != null) {
                                logger.debug(
                                        "Cached image of vehicle #" + request.getIdentifier() + " (" + request.getWidth()
                                                + "/" + request.getHeight() + ") for viewpoint " + request.getView());
                                // The event pairs the request with the stored file, so listeners
                                // can tell which VIN, size and view the file belongs to.
                                eventBus.publish(new ImageRequestFile(request, storedFile));
                                imageFile = Observable.just(storedFile);
                            } else {
                                logger.warn(
                                        "Unable to cache image of vehicle #" + request.getIdentifier() + " (" + request
                                                .getWidth() + "/" + request.getHeight() + ") for viewpoint " + request
                                                .getView());
                                imageFile = Observable.error(new StateFailureException(
                                        "The downloaded vehicle image could not be stored."));
                            }
                        } else {
                            imageFile = Observable.error(new StateFailureException("The downloaded vehicle image is empty"));
                        }

                        return imageFile;
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Called after success and after failure, handing the request back to the
                        // inherited store once the download ends.
                        hasObservable(request);
                    }
                });

        // Registered under the request, which is what the getObservable lookup in getImage checks
        // to find an ongoing download.
        addObservable(request, observable);

        return observable;
    }

    /**
     * Checks if a request results in a cached file.
     *
     * @param request The request for an image.
     * @return true, if a cached file exists.
     */
    private boolean isImageCached(@NonNull ImageRequest request) {
        return this.vehicleStore.hasFile(request);
    }

}
