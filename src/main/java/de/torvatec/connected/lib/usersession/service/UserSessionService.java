package de.torvatec.connected.lib.usersession.service;

import de.torvatec.connected.lib.usersession.LoginOutcome;

import rx.Observable;

/**
 * Starts a user session by logging in against the account backend.
 */
public interface UserSessionService {

    /**
     * Log in using the passed credentials.
     *
     * @param username The entered username
     * @param password The entered password.
     * @return The outcome of the login.
     */
    Observable<LoginOutcome> login(String username, String password);
}
