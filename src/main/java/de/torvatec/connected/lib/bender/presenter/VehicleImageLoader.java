/*
 * Turns a VIN into a downloaded vehicle image file. loadImage starts a chain that fetches vehicle
 * info from RemoteService on the IO scheduler, asks VehicleFileProvider for the image of the VIN
 * in that response, and delivers the result on the computation scheduler. Each resulting file is
 * pushed into a PublishRelay exposed by getImage, so observers must subscribe before calling
 * loadImage to see it. Failures are logged and never reach the relay, so the image stream stays
 * open. deinit unsubscribes every pending download.
 */
package de.torvatec.connected.lib.bender.presenter;

import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func1;
import rx.Observable;

import java.io.File;

/**
 * Simple loader for vehicle images.
 */
public class VehicleImageLoader implements VehicleImagePresenter {

    private static final Logger logger = LoggerFactory.getLogger("app");

    private RemoteService remoteService;

    private VehicleFileProvider imageDownloader;

    private SchedulerProvider schedulers;

    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * A PublishRelay never terminates and drops values emitted while nobody is subscribed.
     */
    private com.jakewharton.rxrelay.PublishRelay<File> imageSubject = com.jakewharton.rxrelay.PublishRelay.create();

    /**
     * Creates vehicle image loader.
     *
     * @param remoteService   a remote service.
     * @param imageDownloader an image downloader.
     * @param schedulers      a scheduler.
     * @param subscriptions   a subscription holder.
     */
    public VehicleImageLoader(RemoteService remoteService, VehicleFileProvider imageDownloader,
                              SchedulerProvider schedulers, rx.subscriptions.CompositeSubscription subscriptions) {
        this.remoteService = remoteService;
        this.imageDownloader = imageDownloader;
        this.schedulers = schedulers;
        this.subscriptions = subscriptions;
    }

    @Override
    public void init() {

    }

    @Override
    public void deinit() {
        subscriptions.unsubscribe();
    }

    @Override
    public void loadImage(String vin) {
        // Every call adds its own subscription, so overlapping calls run independently and their
        // files reach the relay in completion order.
        subscriptions.add(downloadImage(vin)
                                .subscribe(new rx.functions.Action1<File>() {
                                       @Override
                                       public void call(File file) {
                                            imageSubject.call(file);
                                       }
                                   },
                                   new rx.functions.Action1<Throwable>() {
                                       @Override
                                       public void call(Throwable throwable) {
                                              // Only the message is logged, not the stack trace.
                                              logger.error("Failed when downloading the image: " + throwable.getMessage());
                                                      }
                                   })
        );
    }

    @Override
    public Observable<File> getImage() {
        // asObservable hides the relay, so callers can observe files but cannot push them.
        return imageSubject.asObservable();
    }

    private Observable<File> downloadImage(String vin) {
        return remoteService.getVehicleType(vin)
                            .subscribeOn(schedulers.ioScheduler())
                            .flatMap(new Func1<VehicleInfo, Observable<File>>() {
                                @Override
                                public Observable<File> call(VehicleInfo vehicleInfo) {
                                    // The download uses the VIN from the returned VehicleInfo, not
                                    // the string passed to loadImage.
                                    return imageDownloader.loadImage(vehicleInfo.vin);
                                }
                               })
                            .observeOn(schedulers.computationScheduler());
    }
}
