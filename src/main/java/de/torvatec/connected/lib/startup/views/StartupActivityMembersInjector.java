/*
 * Fills StartupActivity's fields from Dagger providers: first the base activity fields through
 * BaseActivityMembersInjector, then the presenter, the subscription and the crash listener. Each
 * provider is asked again on every injection, so whether instances are shared depends on how the
 * providers are bound. create only forwards to the constructor.
 */
package de.torvatec.connected.lib.startup.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppController;
import de.torvatec.connected.lib.startup.presenter.StartupPresenter;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Members injector that supplies the dependencies of {@link StartupActivity}.
 */
public final class StartupActivityMembersInjector implements
        MembersInjector<StartupActivity> {
    private final Provider<AppStatePresenter> appStatePresenterProvider;

    private final Provider<Observable<Boolean>> secureFlagStateProvider;

    private final Provider<CompositeSubscription> subscriptionProvider;

    private final Provider<StartupPresenter> presenterProvider;

    private final Provider<HockeyAppController> crashListenerProvider;

    public StartupActivityMembersInjector(
            Provider<AppStatePresenter> appStatePresenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider,
            Provider<CompositeSubscription> subscriptionProvider, Provider<StartupPresenter> presenterProvider, Provider<HockeyAppController> crashListenerProvider) {
        // Java assertions run only when enabled; otherwise a null provider is accepted here and
        // fails on its first get.
        assert appStatePresenterProvider != null;
        this.appStatePresenterProvider = appStatePresenterProvider;
        assert secureFlagStateProvider != null;
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert crashListenerProvider != null;
        this.crashListenerProvider = crashListenerProvider;
    }

    public static MembersInjector<StartupActivity> create(
            Provider<AppStatePresenter> appStatePresenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider,
            Provider<CompositeSubscription> subscriptionProvider, Provider<StartupPresenter> presenterProvider, Provider<HockeyAppController> crashListenerProvider) {
        return new StartupActivityMembersInjector(
                appStatePresenterProvider, secureFlagStateProvider, subscriptionProvider, presenterProvider, crashListenerProvider);
    }

    @Override
    public void injectMembers(StartupActivity instance) {
        // A null instance fails with an explicit exception before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base activity fields are set before the StartupActivity ones.
        BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
        // subscriptionProvider is asked twice, here and for the activity's own field below; with
        // an unscoped binding the base class and the activity hold two separate composites.
        BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionProvider);
        instance.presenter = presenterProvider.get();
        instance.subscription = subscriptionProvider.get();
        // Whatever this provider returns must also be a HockeyAppManager, because initHockeyApp
        // casts it.
        instance.crashListener = crashListenerProvider.get();
    }
}
