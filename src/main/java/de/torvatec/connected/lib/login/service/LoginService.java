package de.torvatec.connected.lib.login.service;

import de.torvatec.connected.lib.usersession.LoginOutcome;

import rx.Observable;

/**
 * Simple wrapper for the login call in {@link de.torvatec.connected.lib.usersession.service.UserSessionService}.
 */
public interface LoginService {

    /**
     * Log in using the passed credentials
     *
     * @param username The entered username
     * @param password The entered password.
     * @return The outcome of the login.
     */
    Observable<LoginOutcome> login(String username, String password);
}
