package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.usersession.UserSession;

import rx.Observable;

/**
 * Reports expiry only through getSessionExpiredEvents and keeps no state besides the session
 * source.
 */
public class DefaultSessionWatcher implements SessionWatcher {
    private com.a.b.c_2<Singleton> sessionExpiredSubject = com.a.b.c_2.a();
    private UserSession sessionManager;

    public DefaultSessionWatcher(UserSession sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void checkSession() {
        // Each call made while logged out emits again, so every resume of a logged-out screen
        // produces an event.
        if (!sessionManager.isLoggedIn()) {
            sessionExpiredSubject.call(Singleton.INSTANCE);
        }
    }

    @Override
    public Observable<Singleton> getSessionExpiredEvents() {
        return sessionExpiredSubject.j();
    }
}
