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
    private final Provider<AppStatePresenter> sessionProvider;

    private final Provider<Observable<Boolean>> eulaProvider;

    private final Provider<CompositeSubscription> subscriptionProvider;

    private final Provider<StartupPresenter> presenterProvider;

    private final Provider<HockeyAppController> listenerProvider;

    public StartupActivityMembersInjector(
            Provider<AppStatePresenter> sessionProvider, Provider<Observable<Boolean>> eulaProvider,
            Provider<CompositeSubscription> subscriptionProvider, Provider<StartupPresenter> presenterProvider, Provider<HockeyAppController> listenerProvider) {
        // These asserts run only when assertions are enabled. Without them, null providers are
        // stored and fail later on get().
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert eulaProvider != null;
        this.eulaProvider = eulaProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
    }

    public static MembersInjector<StartupActivity> create(
            Provider<AppStatePresenter> sessionProvider, Provider<Observable<Boolean>> eulaProvider,
            Provider<CompositeSubscription> subscriptionProvider, Provider<StartupPresenter> presenterProvider, Provider<HockeyAppController> listenerProvider) {
        return new StartupActivityMembersInjector(
                sessionProvider, eulaProvider, subscriptionProvider, presenterProvider, listenerProvider);
    }

    @Override
    public void injectMembers(StartupActivity instance) {
        // A null instance is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base activity members are injected before this activity's own fields, in the same order
        // each time.
        BaseActivityMembersInjector.injectPresenter(instance, sessionProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, eulaProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionProvider);
        instance.presenter = presenterProvider.get();
        // subscriptionProvider is also used for the base class, so whether both fields share one
        // instance depends on that provider's scope.
        instance.subscription = subscriptionProvider.get();
        instance.crashListener = listenerProvider.get();
    }
}
