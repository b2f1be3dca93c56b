package de.torvatec.connected.lib.remote360.view3d;

import android.support.annotation.NonNull;

import rx.Observable;

/**
 * Interface for view model that deals with the passing of messages.
 */
public interface MessageViewModel {

    /**
     * Sets message to be displayed.
     *
     * @param message to be displayed.
     */
    void setMessage(@NonNull String message);

    /**
     * Gets RxJava observable that passes the {@link String} message.
     *
     * @return RxJava observable that passes the {@link String} message.
     */
    Observable<String> getMessage();
}
