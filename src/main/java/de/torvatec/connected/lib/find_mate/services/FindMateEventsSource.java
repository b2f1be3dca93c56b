package de.torvatec.connected.lib.find_mate.services;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.find_mate.model.FindMateController;
import de.torvatec.connected.lib.find_mate.model.tag.BaseTag;
import de.torvatec.connected.lib.error.tag.TagException;

import rx.Observable;

/**
 * Bound clients reach this through FindMateEventsService.LocalBinder.getService, which returns the
 * service itself. In that implementation every stream is a view of a relay created in the
 * constructor. Failures of all kinds arrive as TagException items on getEventStream, while the
 * other streams carry only successful events.
 */
public interface FindMateEventsSource {

    /*
     *  For each FindMate event, we set up an event source stream so the service
     *  can pass on asynchronous events in a common way. Other components of the App
     *  may subscribe to the event source and work with reactive flows.
     *
     *  The FindMateEventSource makes streams available that each contain
     *  different types of FindMate events. The app components may decide
     *  which events they want to subscribe to.
     */

    /**
     * Retrieve the reference to the repository.
     * @return The repository or null if not initialized.
     */
    @Nullable
    FindMateController getMateRepository();

    /**
     * The stream of FindMate errors.
     *
     * @return a stream of {@link TagException exceptions}.
     */
    Observable<TagException> getEventStream();

    /**
     * The stream of FindMate starts.
     *
     * @return a stream for {@link Boolean} starts.
     */
    Observable<Boolean> getStartedStream();

    /**
     * The stream of FindMate events on tag found.
     *
     * @return a stream of {@link BaseTag} tag found.
     */
    Observable<BaseTag> getFoundStream();

    /**
     * The stream of FindMate events on tag lost.
     *
     * @return a stream of {@link BaseTag} tag lost.
     */
    Observable<BaseTag> getLostStream();

    /**
     * The stream of FindMate events on tag registered.
     *
     * @return a stream of {@link String} tag registered.
     */
    Observable<String> getRegisteredStream();

    /**
     * The stream of FindMate events on tag reconnected.
     *
     * @return a stream of {@link String} tag reconnected.
     */
    Observable<String> getReconnectedStream();

    /**
     * The stream of FindMate events on tag deregistered.
     *
     * @return a stream of {@link String} tag deregistered.
     */
    Observable<String> getDeregisteredStream();

    /**
     * The stream of FindMate events on tag removed.
     *
     * @return a stream of {@link String} tag removed.
     */
    Observable<String> getRemovedStream();
}
