/*
 * Produces an EulaViewModelContract on request by resolving four dependencies from their providers
 * and passing them to EulaModule2.createEulaPresenter. The factory stores only the module and the
 * providers and keeps no instance of its own. Whether each get() returns a new object depends on
 * the module and on what the providers hand back. A null from the module is turned into an
 * exception rather than returned.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.eula.viewmodel.EulaViewModelContract;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class EulaPresenterFactory2 implements Factory<EulaViewModelContract> {
    private final EulaModule2 module;

    private final Provider<EulaRepository> eulaRepositoryProvider;

    /**
     * Supplies the UserSession that createEulaPresenter receives as its second argument.
     */
    private final Provider<UserSession> sessionStoreProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    public EulaPresenterFactory2(EulaModule2 module,
                                 Provider<EulaRepository> eulaRepositoryProvider,
                                 Provider<UserSession> sessionStoreProvider,
                                 Provider<AnalyticsTracker> analyticsTrackerProvider,
                                 Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
        // Each assert runs only with assertions enabled. Without them a null provider is stored
        // and fails with a NullPointerException when get() calls it.
        assert module != null;
        this.module = module;
        assert eulaRepositoryProvider != null;
        this.eulaRepositoryProvider = eulaRepositoryProvider;
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    @Override
    public EulaViewModelContract get() {
        // Arguments are evaluated left to right, so the four providers are queried in this order
        // on every call. checkNotNull throws a NullPointerException carrying the message if the
        // module returns null.
        return Preconditions.checkNotNull(
                module.createEulaPresenter(
                        eulaRepositoryProvider.get(), sessionStoreProvider.get(), analyticsTrackerProvider.get(), compositeSubscriptionProvider.get()
                ), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<EulaViewModelContract> create(EulaModule2 module,
                                                    Provider<EulaRepository> eulaRepositoryProvider,
                                                    Provider<UserSession> sessionStoreProvider,
                                                    Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                    Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
        return new EulaPresenterFactory2(module, eulaRepositoryProvider, sessionStoreProvider, analyticsTrackerProvider, compositeSubscriptionProvider);
    }
}
