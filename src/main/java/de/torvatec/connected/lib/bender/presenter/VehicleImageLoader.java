package de.torvatec.connected.lib.bender.presenter;

import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.c.f_2;
import rx.e_2;

import java.io.File;

/**
 * Simple loader for vehicle images.
 */
public class VehicleImageLoader implements VehicleImagePresenter {

    private static final Logger logger = LoggerFactory.getLogger("app");

    private RemoteService remoteService;

    private VehicleFileProvider imageDownloader;

    private SchedulerProvider schedulers;

    private rx.i.b_2 subscriptions;

    /**
     * Every downloaded file is pushed here; getImage exposes it to the view.
     */
    private com.a.b.c_2<File> imageSubject = com.a.b.c_2.a();

    /**
     * Creates vehicle image loader.
     *
     * @param remoteService   a remote service.
     * @param imageDownloader an image downloader.
     * @param schedulers      a scheduler.
     * @param subscriptions   a subscription holder.
     */
    public VehicleImageLoader(RemoteService remoteService, VehicleFileProvider imageDownloader,
                              SchedulerProvider schedulers, rx.i.b_2 subscriptions) {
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
        // Unsubscribes the holder passed to the constructor, which also ends every download added
        // by loadImage.
        subscriptions.unsubscribe();
    }

    @Override
    public void loadImage(String vin) {
        // Each call adds another entry to the subscription holder. A failed download is only
        // logged, so getImage emits nothing for that VIN.
        subscriptions.a(downloadImage(vin)
                                .a(new rx.c.b_2<File>() {
                                       @Override
                                       public void call(File file) {
                                            imageSubject.call(file);
                                       }
                                   },
                                   new rx.c.b_2<Throwable>() {
                                       @Override
                                       public void call(Throwable throwable) {
                                              // Only the exception message is logged, not the
                                              // stack trace.
                                              logger.error("Failed when downloading the image: " + throwable.getMessage());
                                                      }
                                   })
        );
    }

    @Override
    public e_2<File> getImage() {
        return imageSubject.j();
    }

    private e_2<File> downloadImage(String vin) {
        // The VIN given is first looked up through the remote service. The image is then requested
        // with the VIN from the returned VehicleInfo, not with the raw input.
        return remoteService.getVehicleType(vin)
                            .b(schedulers.ioScheduler())
                            .c(new f_2<VehicleInfo, e_2<File>>() {
                                @Override
                                public e_2<File> call(VehicleInfo vehicleInfo) {
                                    return imageDownloader.getVehicleImage(vehicleInfo.vin);
                                }
                               })
                            .a(schedulers.computationScheduler());
    }
}
