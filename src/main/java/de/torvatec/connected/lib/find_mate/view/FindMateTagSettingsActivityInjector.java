/*
 * Injects only the members that the tag-settings activity inherits from the base and authenticated
 * activity layers. It delegates each one to those layers' static injectors and sets no fields of
 * its own. Providers are stored at construction and used only when injectMembers runs.
 */
package de.torvatec.connected.lib.find_mate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;

public final class FindMateTagSettingsActivityInjector implements MembersInjector<FindMateTagSettingsActivity> {
    /**
     * Supplies the app state presenter for the base layer; it is not a presenter for the settings
     * screen itself.
     */
    private final Provider<AppStatePresenter> presenterProvider;

    private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<SessionWatcher> sessionWatcherProvider;

    public FindMateTagSettingsActivityInjector(
            Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<SessionWatcher> sessionWatcherProvider) {
        // Null checks hold only when assertions are enabled; otherwise a null provider fails
        // later, inside the layer injectors.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert secureFlagStateProvider != null;
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert sessionWatcherProvider != null;
        this.sessionWatcherProvider = sessionWatcherProvider;
    }

    public static MembersInjector<FindMateTagSettingsActivity> create(
            Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<SessionWatcher> sessionWatcherProvider) {
        return new FindMateTagSettingsActivityInjector(presenterProvider, secureFlagStateProvider, subscriptionProvider, sessionWatcherProvider);
    }

    @Override
    public void injectMembers(FindMateTagSettingsActivity instance) {
        injectActivity(instance);
    }

    /**
     * Throws for a null activity before any provider is used.
     */
    public void injectActivity(FindMateTagSettingsActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base layer is filled before the authenticated layer.
        BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(activity, secureFlagStateProvider);
        BaseActivityMembersInjector.injectSubscriptions(activity, subscriptionProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(activity, sessionWatcherProvider);
        // The same subscription provider also feeds the base layer above; whether both layers get
        // one object depends on the provider.
        AuthenticatedActivityMembersInjector.injectSubscriptions(activity, subscriptionProvider);
    }
}
