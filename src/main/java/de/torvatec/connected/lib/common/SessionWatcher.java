package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.common.singleton.Singleton;

import rx.Observable;

/**
 * Separates checking from notifying: checkSession triggers the check, and getSessionExpiredEvents
 * subscribers react to it.
 */
public interface SessionWatcher {
    /**
     * Check if the session is still valid and emit events on the session expired observable.
     */
    void checkSession();

    /**
     * Used to get session expired events.
     * @return Observable with emissions on session expiry.
     */
    Observable<Singleton> getSessionExpiredEvents();
}
