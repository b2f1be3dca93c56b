/*
 * Contract for signing in with credentials and signing out, both as Rx observables: login emits a
 * LoginOutcome, and logout emits the Singleton marker when done.
 */
package de.torvatec.connected.lib.login;

import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.usersession.LoginOutcome;
import de.torvatec.connected.lib.usersession.LogoutReason;

import rx.Observable;

public interface LoginService {

    Observable<LoginOutcome> login(String userId, String password);

    Observable<Singleton> logout(LogoutReason reason);
}
