/*
 * Loads one bitmap per camera position for a VIN and timestamp, turns the front image by 180
 * degrees, saves each image as a PNG in the execution's folder, and publishes the finished set
 * once. load must be called first: it validates and stores the VIN and timestamp that loadPictures
 * reads, emits the location and starts loading. Each position's callback runs on the computation
 * scheduler and ends in countFinished. That method is synchronized on the instance and emits the
 * list once the count reaches the number of positions. Selection and location are held in
 * replaying relays, independent of the loading.
 */
package de.torvatec.connected.lib.remote360.view3d;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.common.util.RemoteServiceStatusMapper;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.remote360.cache.CameraPosition;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.logic.Remote360BitmapProvider;
import de.torvatec.connected.lib.remote360.model.MarkerIcon;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implementation of {@link PictureViewModel}.
 */
public class PictureViewModelImpl implements PictureViewModel {

    private ExecutionStore pictureRepository;
    private Remote360BitmapProvider imageLoader;
    private SchedulerProvider schedulers;
    private final Logger logger;

    /**
     * A PublishRelay, so only subscribers present when countFinished emits receive the list; a
     * later subscriber gets nothing until the next load completes.
     */
    private PublishRelay<List<MarkerIcon>> picturesSubject = PublishRelay.create();
    /**
     * The BehaviorRelays for selection and location hand their last value to each new subscriber.
     */
    private BehaviorRelay<MarkerIcon> selectedPictureSubject = BehaviorRelay.create();
    private BehaviorRelay<LatLng> latLngSubject = BehaviorRelay.create();

    private String vin;
    private long timestamp;
    /**
     * Counts positions that are done, with or without a picture, and is reset to 0 at the start of
     * each load.
     */
    private int loadedCount;
    /**
     * Replaced by a new list on each load. Callbacks add to it under the instance lock, which is
     * the same lock countFinished holds.
     */
    private List<MarkerIcon> pictures = new ArrayList<>();

    /**
     * Constructor.
     *
     * @param pictureRepository repository for accessing camera images
     * @param imageLoader image loader to decode images
     * @param schedulers used for scheduling threads
     */
    public PictureViewModelImpl(ExecutionStore pictureRepository,
            Remote360BitmapProvider imageLoader,
            SchedulerProvider schedulers,
            Logger logger) {
        this.pictureRepository = pictureRepository;
        this.imageLoader = imageLoader;
        this.schedulers = schedulers;
        this.logger = logger;
    }

    @Override
    public void load(@NonNull String vin, long timestamp, LatLng latLng) {
        // An empty VIN or a timestamp of 0 is rejected before any state changes or anything is
        // emitted.
        if (StringUtils.isEmpty(vin) || timestamp == 0) {
            throw new IllegalStateException("ViewModel is initialized with invalid VIN or timestamp");
        }
        this.vin = vin;
        this.timestamp = timestamp;

        latLngSubject.call(latLng);

        loadPictures();
    }

    @Override
    public void reset() {
        //do nothing
    }

    private void loadPictures() {
        loadedCount = 0;
        // Because a fresh list is created per load, a list already emitted by an earlier load is
        // not changed by the adds of this one.
        pictures = new ArrayList<>();
        for (final CameraPosition position : CameraPosition.values()) {
            try {
                // The path lookup may throw ThrowableFailure. That position is then counted as
                // finished without a bitmap in the outer catch.
                String imagePath = pictureRepository.getCameraFilePath(vin, timestamp, position);
                // The camera id is derived from the position by RemoteServiceStatusMapper. take(1)
                // keeps only the first bitmap. Loading is subscribed on the I/O scheduler and the
                // result is handled on the computation scheduler.
                imageLoader.loadBitmap(imagePath, RemoteServiceStatusMapper.toCameraId(position))
                        .take(1)
                        .subscribeOn(schedulers.ioScheduler())
                        .observeOn(schedulers.computationScheduler())
                        .subscribe(new Action1<Bitmap>() {
                            @Override
                            public void call(Bitmap bitmap) {
                                if (bitmap != null) {
                                    Bitmap rotated;
                                    // Only the front camera image is rotated, by 180 degrees; the
                                    // other positions are used as decoded.
                                    if (CameraPosition.FRONT.equals(position)) {
                                        rotated = rotate(bitmap, 180.0f);
                                    } else {
                                        rotated = bitmap;
                                    }
                                    MarkerIcon markerIcon = new MarkerIcon(rotated, position);
                                    File pictureDirectory = null;
                                    try {
                                        pictureDirectory = pictureRepository.getExecutionFolder(vin, timestamp);
                                        // Saves the image as a PNG named after the position in the
                                        // execution folder, and the saved file's absolute path
                                        // becomes the icon's label.
                                        String absoluteImagePath = FileUtils.saveBitmapInDirectory(pictureDirectory, position.name(), rotated, Bitmap.CompressFormat.PNG, true)
                                                .getAbsolutePath();
                                        markerIcon.setLabel(absoluteImagePath);
                                        // Uses the same monitor as the synchronized countFinished,
                                        // so an add and the final emission never interleave.
                                        synchronized (PictureViewModelImpl.this) {
                                            pictures.add(markerIcon);
                                        }
                                    } catch (ThrowableFailure failure) {
                                        // A failed folder lookup or save leaves this icon out of
                                        // the list. The position is still counted below, so the
                                        // list goes out with one fewer icon.
                                        logger.error("Could not find RAW MPEG camera images for execution", failure);
                                    } catch (IOException e) {
                                        // Includes the folder path in the message whenever the
                                        // folder had been resolved before the save failed.
                                        String errorMessage = pictureDirectory != null ?
                                                "Saving bitmap to path failed. Path: " + pictureDirectory.getAbsolutePath() :
                                                "Saving bitmap to path failed. ";
                                        logger.error(errorMessage, e);
                                    }
                                }

                                // Counted whether or not a bitmap arrived, so a missing bitmap
                                // still counts toward completing the set.
                                countFinished();
                            }
                        });
            } catch (ThrowableFailure failure) {
                // Counting the failed position keeps the total reachable, so the other positions'
                // pictures are still emitted.
                countFinished();
                logger.error("Requested picture file "
                        + position
                        + " was not found or the canonical path could not be retrieved"
                        + " for VIN "
                        + vin
                        + " and timestamp "
                        + timestamp, failure);
            }
        }
    }

    /**
     * Counts one finished position and emits the whole list once, when every camera position
     * has been accounted for.
     */
    private synchronized void countFinished() {
        // Emission depends on the count, not on the list size. The list is emitted exactly when
        // the count equals the number of camera positions, which happens once per load if each
        // position reports once.
        loadedCount++;
        if (loadedCount == CameraPosition.values().length) {
            picturesSubject.call(pictures);
        }
    }

    private Bitmap rotate(Bitmap source, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // Creates a filtered copy through the rotation matrix; for a 180 degree turn the width and
        // height stay the same.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public Observable<List<MarkerIcon>> getPictures() {
        return picturesSubject.asObservable();
    }

    @Override
    public int getPictureCount() {
        // Reads the size without the lock, so during a load the value can be below the final
        // number of icons.
        return pictures.size();
    }

    @Override
    public void selectPicture(MarkerIcon model) {
        selectedPictureSubject.call(model);
    }

    @Override
    public Observable<LatLng> getLatLng() {
        return latLngSubject.asObservable();
    }

    @Override
    public Observable<MarkerIcon> getSelectedPicture() {
        return selectedPictureSubject.asObservable();
    }
}
