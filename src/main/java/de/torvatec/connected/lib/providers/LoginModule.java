package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import de.torvatec.connected.lib.login.service.LoginService;
import de.torvatec.connected.lib.login.service.LoginServiceImpl;
import de.torvatec.connected.lib.login.viewmodel.LoginViewModel;
import de.torvatec.connected.lib.login.viewmodel.LoginViewModelImpl;
import de.torvatec.connected.lib.session.service.SessionService;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.StorageCleaner;

/**
 * Dagger module to provide classes for login.
 */
public class LoginModule {
    /**
     * Provide view model for handling user authentication.
     *
     * @return LoginViewModelImpl
     */
    public LoginViewModel provideLoginController(
            final LoginService login,
            final FirstTimeUseCheck firstTimeUse,
            final ConfigurationManager configuration,
            final UserSession session,
            final SchedulerProvider schedulerProvider,
            final Resources resources,
            final AnalyticsTracker analyticsTracker) {

        // Arguments go to LoginViewModelImpl in this method's order. A new view model is built on
        // every call, so state is not shared between calls.
        return new LoginViewModelImpl(login, firstTimeUse, configuration, session, schedulerProvider,
                resources, analyticsTracker);
    }

    public LoginService provideLoginService(final SessionService session,
                                            final StorageCleaner storageCleaner) {

        // A new LoginServiceImpl is built per call.
        return new LoginServiceImpl(session, storageCleaner);
    }
}
