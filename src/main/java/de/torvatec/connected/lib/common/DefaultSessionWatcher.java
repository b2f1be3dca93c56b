/*
 * Emits a session-expired event each time a check finds the user not logged in, and nothing
 * otherwise.
 */
package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.usersession.UserSession;

import rx.Observable;

public class DefaultSessionWatcher implements SessionWatcher {
    /**
     * Only subscribers present when checkSession runs receive the event; nothing is replayed.
     */
    private com.jakewharton.rxrelay.PublishRelay<Singleton> sessionExpiredSubject = com.jakewharton.rxrelay.PublishRelay.create();
    private UserSession sessionManager;

    public DefaultSessionWatcher(UserSession sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void checkSession() {
        // Every failed check emits again, so repeated checks on an expired session give repeated
        // events.
        if (!sessionManager.isLoggedIn()) {
            sessionExpiredSubject.call(Singleton.INSTANCE);
        }
    }

    @Override
    public Observable<Singleton> getSessionExpiredEvents() {
        return sessionExpiredSubject.asObservable();
    }
}
