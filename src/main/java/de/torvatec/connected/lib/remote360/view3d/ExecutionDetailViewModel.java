package de.torvatec.connected.lib.remote360.view3d;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.lifecycle.LifecycleAware;
import de.torvatec.connected.lib.routing.RemoteServicesNotification;
import de.torvatec.connected.lib.remote360.model.AddressDetails;
import de.torvatec.connected.lib.remote360.model.TimedPlace;

import java.io.File;

import rx.Observable;

/**
 * Interface to the view model that can get the address for a Execution and provide the details via an observable.
 */
public interface ExecutionDetailViewModel extends LifecycleAware {

    /**
     * Saves an image to the on-device storage.
     *
     * @param directory of the file
     * @param image to save
     */
    void saveImage(@NonNull File directory, @NonNull Bitmap image);

    /**
     * Observable to get notified when the view model's title changed.
     *
     * @return Observable to get notified when the view model's title changed.
     */
    Observable<String> observeTitle();

    /**
     * Observable to get notified when the view model's execution changed.
     *
     * @return observable to get notified when the view model's execution changed.
     */
    Observable<TimedPlace> observeExecution();

    /**
     * Observable to get notified when the loading status of this view model changed.
     *
     * @return observable to get notified when the loading status of this view model changed.
     */
    Observable<Boolean> observeLoading();

    /**
     * Observable to get notified when the file operation is finished.
     *
     * @return observable to get notified when the file operation is finished.
     */
    Observable<Boolean> observeSaved();

    /**
     * Sets image to be saved.
     *
     * @param image to be saved
     */
    void setImage(@NonNull Bitmap image);

    /**
     * Refreshes the state of this view model (Loads data and reloads image from disk if this is requires)
     */
    void refresh();

    /**
     * Observable to get notified when the remote services screen changed.
     *
     * @return observable to get notified when the remote services screen changed.
     */
    Observable<RemoteServicesNotification> observeScreen();

    /**
     * Observable to get the state of this view model.
     *
     * @return observable for the state of this view model.
     */
    Observable<AddressDetails> observeState();

    /**
     * Dismiss the detail page.
     */
    void dismiss();

    /**
     * Observable to get the saved file.
     *
     * @return observable.
     */
    Observable<File> observeFile();

    /**
     * Observable for files
     */
    Observable<Boolean> observeReady();
}
