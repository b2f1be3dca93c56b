package de.torvatec.connected.lib.a4a.bco.managers;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;

import java.util.List;

import rx.Observable;

/**
 * Collects the data that is needed to render the BCO context widgets.
 */
public interface IBCOContextWidgetManager {
    /**
     * Starts the manager with a given width and height to scale the bitmap for the requested car resolution.
     *
     * @param scaledWidth The width of the scaled bitmap.
     * @param scaledHeigth The height of the scaled bitmap.
     */
    public void start(int scaledWidth, int scaledHeigth);
    /**
     * Starts the manager for the given upcoming trip.
     *
     * @param nextTrip The next trip that is upcoming
     */
    public void start(@NonNull ITripLocationContainer nextTrip);

    /**
     * Starts the manager.
     * @param nextTrip The next trip that is upcoming
     * @param participants The participants of the trip
     */
    public void start(@NonNull ITripLocationContainer nextTrip,
                      @NonNull List<AttendeeInfo> participants);

    /**
     * Stops the manager
     */
    public void stop();

    /**
     * Get the observable that emits the combined and rendered bitmap of weather, traffic and participants widgets.
     *
     * @return Observable that emits BCO widgets bitmap.
     */
    @NonNull
    Observable<Bitmap> contextWidget();

    /**
     * Get the observable that emits the rendered bitmap of the weather widget.
     *
     * @param tripLocation The location for the weather widget.
     * @return Observable that emits the weather widget bitmap.
     */
    @NonNull
    Observable<Bitmap> oneShotTrafficWeather(ITripLocationContainer tripLocation);

    /**
     * Get the observable that emits the rendered bitmap of the merge traffic information and participants
     * widgets.
     *
     * @param tripLocation The location for which there should be fetched traffic information.
     * @param participants The participants for the participants widget.
     * @return Observable that emits merged traffic information and participants widget bitmap.
     */
    @NonNull
    Observable<Bitmap> oneShotTrafficParticipants(ITripLocationContainer tripLocation, List<AttendeeInfo> participants);
}
