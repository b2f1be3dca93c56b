package de.torvatec.connected.lib.session.service;

import de.torvatec.connected.lib.usersession.service.UserSessionService;

/**
 * The session service handed to the login wrapper: the login that starts a user session.
 */
public interface SessionService extends UserSessionService {
}
