package de.torvatec.connected.lib.login.service;

import de.torvatec.connected.lib.usersession.LoginOutcome;
import de.torvatec.connected.lib.usersession.service.UserSessionService;
import de.torvatec.connected.lib.vehicle.services.StorageCleaner;

import rx.Observable;

public class LoginServiceImpl implements LoginService {

    private UserSessionService authService;
    private StorageCleaner vehicleService;

    /**
     * Whether the last login asked for the account migration prompt.
     */
    private boolean pendingMigration;

    /**
     * Constructor.
     *
     * @param authService    {@link UserSessionService} for wrapping
     * @param vehicleService {@link StorageCleaner} called after a successful login
     */
    public LoginServiceImpl(UserSessionService authService,
            StorageCleaner vehicleService) {
        this.authService = authService;
        this.vehicleService = vehicleService;
    }

    @Override
    public Observable<LoginOutcome> login(String username, String password) {
        // The first step turns the outcome into a Void result, records in pendingMigration which
        // branch ran and carries this login's outcome along, and the last step maps it back to
        // one of the two outcomes.
        return authService.login(username, password)
                .flatMap((LoginOutcome outcome) -> {
                    Observable<Void> result = null;
                    switch (outcome) {
                        case SHOW_MINI_ACCOUNT_MIGRATION_PROMPT:
                            pendingMigration = true;
                            result = Observable.just((Void) null);
                            break;
                        case SUCCESSFUL_LOGIN_FROM_HOME_GCDM:
                            pendingMigration = false;
                            // Only a home login cleans stored data; the migration prompt path
                            // leaves storage untouched.
                            result = vehicleService.clearStorage();
                            break;
                        default:
                            break;
                    }
                    return result == null ? null : result.map(_void -> outcome);
                }).map(carried -> carried == LoginOutcome.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT
                        ? LoginOutcome.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT
                        : LoginOutcome.SUCCESSFUL_LOGIN_FROM_HOME_GCDM);
    }
}
