package de.torvatec.connected.lib.remote360.view3d;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.remote360.model.MarkerIcon;

import java.util.List;

import rx.Observable;

/**
 * Interface for view model that deals with the retrieval of remote 360 processing images.
 */
public interface PictureViewModel {

    /**
     * Loads the pictures.
     *
     * @param vin The vin.
     * @param timestamp The timestamp.
     * @param latLng The Remote360 execution {@link LatLng}.
     */
    void load(@NonNull String vin, long timestamp, LatLng latLng);

    /**
     * Resets any pending stuff.
     */
    void reset();

    /**
     * Gets RxJava observable for passing loaded pictures to the consumer.
     *
     * @return RxJava observable for gaining access to the loaded pictures.
     */
    Observable<List<MarkerIcon>> getPictures();

    /**
     * Returns the count of pictures that have been loaded.
     *
     * @return count of pictures that have been loaded
     */
    int getPictureCount();

    /**
     * Gets RxJava observable passing the {@link LatLng} that is the location of the Remote360 execution.
     *
     * @return observable passing the location of the Remote360 execution
     */
    Observable<LatLng> getLatLng();

    /**
     * Select a picture in the viewpager.
     *
     * @param model selected {@link MarkerIcon}.
     */
    void selectPicture(MarkerIcon model);

    /**
     * Gets an observable for a selected picture on the viewpager.
     *
     * @return observable passing the selected {@link MarkerIcon}.
     */
    Observable<MarkerIcon> getSelectedPicture();
}
