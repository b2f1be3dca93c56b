package de.torvatec.connected.lib.login.service;

import de.torvatec.connected.lib.usersession.LoginOutcome;

import rx.e_2;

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
    e_2<LoginOutcome> login(String username, String password);
}
