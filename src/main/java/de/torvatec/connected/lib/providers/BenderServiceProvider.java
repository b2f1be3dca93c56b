/*
 * Supplies a BenderPresenter by collecting a user session, Bender storage, context setup, the
 * application, a composite subscription and a Boolean behavior relay from their providers. It
 * passes them to BenderModule.createBenderService, which builds a BenderPresenterImpl from them.
 * get forwards to provideBenderService, and every call reads all six providers and builds a new
 * presenter.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.bender.presenter.BenderPresenter;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.usersession.UserSession;

public final class BenderServiceProvider implements dagger.internal.Factory<BenderPresenter> {
    /**
     * Fields are declared in a different order from the constructor parameters, so follow the
     * constructor and the module call when checking which value goes where.
     */
    private final javax.inject.Provider<ConnectedApplication> applicationProvider;
    /**
     * Provides the BehaviorRelay<Boolean> that ends up as the presenter's last constructor
     * argument.
     */
    private final javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> bcoAvailableProvider;
    private final javax.inject.Provider<BenderStorage> benderStorageProvider;
    private final javax.inject.Provider<ContextSetup> contextSetupProvider;
    private final BenderModule module;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    private final javax.inject.Provider<UserSession> userSessionProvider;

    @Override
    public BenderPresenter get() {
        return provideBenderService();
    }

    /**
     * The parameter order here (module, user session, storage, context setup, application,
     * composite subscription, bco relay) is the order create and the module call use as well.
     */
    public BenderServiceProvider(BenderModule module, javax.inject.Provider<UserSession> userSessionProvider, javax.inject.Provider<BenderStorage> benderStorageProvider, javax.inject.Provider<ContextSetup> contextSetupProvider, javax.inject.Provider<ConnectedApplication> applicationProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> bcoAvailableProvider) {
        assert module != null;
        this.module = module;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert benderStorageProvider != null;
        this.benderStorageProvider = benderStorageProvider;
        assert contextSetupProvider != null;
        this.contextSetupProvider = contextSetupProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert bcoAvailableProvider != null;
        this.bcoAvailableProvider = bcoAvailableProvider;
    }

    /**
     * Each provider's get runs in argument order on every call. A null from createBenderService
     * becomes a NullPointerException in checkNotNull.
     */
    public BenderPresenter provideBenderService() {
        return dagger.internal.Preconditions.checkNotNull(this.module.createBenderService(this.userSessionProvider.get(), this.benderStorageProvider.get(), this.contextSetupProvider.get(), this.applicationProvider.get(), this.compositeSubscriptionProvider.get(), this.bcoAvailableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that forwards its seven arguments unchanged to the constructor.
     */
    public static dagger.internal.Factory<BenderPresenter> create(BenderModule module, javax.inject.Provider<UserSession> userSessionProvider, javax.inject.Provider<BenderStorage> benderStorageProvider, javax.inject.Provider<ContextSetup> contextSetupProvider, javax.inject.Provider<ConnectedApplication> applicationProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> bcoAvailableProvider) {
        return new BenderServiceProvider(module, userSessionProvider, benderStorageProvider, contextSetupProvider, applicationProvider, compositeSubscriptionProvider, bcoAvailableProvider);
    }
}
