package de.torvatec.connected.lib.common.e;

import rx.Observable;

/**
 * This class helps tracking the state of the UserSession.
 */
public interface LoginStatus {

    /**
     * Returns an observable which defines when the first {@link de.torvatec.connected.lib.common.singleton.Singleton} event
     * is received. After this event has been processed by our Application you will be able to identify if the user is logged in or not.
     */
    Observable<Void> whenReady();

    /**
     * Returns an observable for current state of the {@link LoginState} being LOGGED_IN.
     */
    Observable<Void> onLoggedIn();

    /**
     * Returns an observable for current state of the {@link LoginState} being LOGGED_OUT.
     */
    Observable<Void> onLoggedOut();

    /**
     * Indicates whether the first user event has been received.
     */
    boolean isCompleted();
}
