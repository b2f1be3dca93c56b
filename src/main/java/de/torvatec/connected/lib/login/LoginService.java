package de.torvatec.connected.lib.login;

import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.usersession.LoginOutcome;
import de.torvatec.connected.lib.usersession.LogoutReason;

import rx.e_2;

/**
 * Login and logout as streams; logout emits Singleton.INSTANCE when done.
 */
public interface LoginService {

    e_2<LoginOutcome> login(String userId, String password);

    e_2<Singleton> logout(LogoutReason reason);
}
