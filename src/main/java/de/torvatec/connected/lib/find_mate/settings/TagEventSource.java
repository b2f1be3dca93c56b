package de.torvatec.connected.lib.find_mate.settings;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.find_mate.model.tag.BaseTag;

/**
 * Service to aid observe the creation, destruction, and updating of tag events
 */
public interface TagEventSource {

    /**
     * Observe the connection events of a tag.
     *
     * @param tagId tag id of single tag
     */
    rx.Observable<BaseTag> observeConnectionEvents(@NonNull final String tagId);

    /**
     * Observe the battery state of the tag
     *
     * @param tagId tag id of the tag
     */
    rx.Observable<BaseTag> observeBatteryEvents(@NonNull final String tagId);

    /**
     * Observe service ready state.
     */
    void observeServiceReady();

    /**
     * Starts the TagEventService if it was not started already.
     *
     * @return an observable that gets triggered when the service started is connected.
     */
    rx.Observable<Boolean> startEventsService();

    /**
     * Binds to the TagEventService.
     */
    rx.Observable<String> bindEventsService();

    /**
     * Stream of status strings for the single tag with this id.
     */
    rx.Observable<String> observeTagStatus(@NonNull String tagId);

    /**
     * Stream of name strings for the single tag with this id.
     */
    rx.Observable<String> observeTagName(@NonNull String tagId);
}
