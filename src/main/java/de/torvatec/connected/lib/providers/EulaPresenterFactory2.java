package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.eula.viewmodel.EulaViewModelContract;
import de.torvatec.connected.lib.usersession.UserSession;
import e.a.a_2;

/**
 * Asks each of the four providers for a value and passes them to module.createEulaPresenter, so
 * every get() yields a new view model.
 */
public final class EulaPresenterFactory2 implements b_2<EulaViewModelContract> {
    private final EulaModule2 module;

    private final a_2<EulaRepository> eulaRepositoryProvider;

    private final a_2<UserSession> sessionStoreProvider;

    private final a_2<AnalyticsTracker> appSettingsProvider;

    private final a_2<rx.i.b_2> schedulerProvider;

    public EulaPresenterFactory2(EulaModule2 module,
                                 a_2<EulaRepository> eulaRepositoryProvider,
                                 a_2<UserSession> sessionStoreProvider,
                                 a_2<AnalyticsTracker> analyticsTrackerProvider,
                                 a_2<rx.i.b_2> schedulerProvider) {
        // These asserts run only with assertions enabled. Without them a null argument is kept and
        // fails with NullPointerException at get().
        assert module != null;
        this.module = module;
        assert eulaRepositoryProvider != null;
        this.eulaRepositoryProvider = eulaRepositoryProvider;
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
        assert analyticsTrackerProvider != null;
        // The field named appSettingsProvider holds the AnalyticsTracker provider.
        this.appSettingsProvider = analyticsTrackerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public EulaViewModelContract get() {
        return d_2.a(
                module.createEulaPresenter(
                        eulaRepositoryProvider.get(), sessionStoreProvider.get(), appSettingsProvider.get(), schedulerProvider.get()
                ), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static b_2<EulaViewModelContract> create(EulaModule2 module,
                                                    a_2<EulaRepository> eulaRepositoryProvider,
                                                    a_2<UserSession> sessionStoreProvider,
                                                    a_2<AnalyticsTracker> appSettingsProvider,
                                                    a_2<rx.i.b_2> schedulerProvider) {
        return new EulaPresenterFactory2(module, eulaRepositoryProvider, sessionStoreProvider, appSettingsProvider, schedulerProvider);
    }
}
