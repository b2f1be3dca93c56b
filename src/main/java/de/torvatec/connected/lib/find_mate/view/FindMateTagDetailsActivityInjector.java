/*
 * Fills the dependencies of the tag-details activity in two steps. It first sets the members
 * expected by the base and authenticated activity layers, through their static injectors, and then
 * sets the activity's own fields. The constructor only stores providers, and nothing is resolved
 * until injectMembers runs. The subscription provider feeds four places: the base layer, the
 * authenticated layer, and the two subscription fields of the activity.
 */
package de.torvatec.connected.lib.find_mate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.find_mate.presenter.FindMateMapContract;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.formatting.TimeFormatter;

/**
 * Fills the members of a FindMateTagDetailsActivity from nine providers.
 */
public final class FindMateTagDetailsActivityInjector implements MembersInjector<FindMateTagDetailsActivity> {
    private final Provider<AppStatePresenter> appStatePresenterProvider;

    private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<SessionWatcher> sessionWatcherProvider;

    private final Provider<FindMateMapContract> presenterProvider;

    private final Provider<PermissionsManager> permissionsProvider;

    private final Provider<IntentFactory> navigationProvider;

    private final Provider<AlertDialogConfigFactory> dialogBuilderProvider;

    private final Provider<TimeFormatter> dateFormatterProvider;

    public FindMateTagDetailsActivityInjector(
            Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<SessionWatcher> sessionWatcherProvider, Provider<FindMateMapContract> presenterProvider, Provider<PermissionsManager> permissionsProvider,
            Provider<IntentFactory> navigationProvider, Provider<AlertDialogConfigFactory> dialogBuilderProvider, Provider<TimeFormatter> dateFormatterProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails at its first get call during injection.
        assert appStatePresenterProvider != null;
        this.appStatePresenterProvider = appStatePresenterProvider;
        assert secureFlagStateProvider != null;
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert sessionWatcherProvider != null;
        this.sessionWatcherProvider = sessionWatcherProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert permissionsProvider != null;
        this.permissionsProvider = permissionsProvider;
        assert navigationProvider != null;
        this.navigationProvider = navigationProvider;
        assert dialogBuilderProvider != null;
        this.dialogBuilderProvider = dialogBuilderProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Static factory that takes the same arguments in the same order as the constructor and adds
     * no checks of its own.
     */
    public static MembersInjector<FindMateTagDetailsActivity> create(
            Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<SessionWatcher> sessionWatcherProvider, Provider<FindMateMapContract> presenterProvider, Provider<PermissionsManager> permissionsProvider,
            Provider<IntentFactory> navigationProvider, Provider<AlertDialogConfigFactory> dialogBuilderProvider, Provider<TimeFormatter> dateFormatterProvider) {
        return new FindMateTagDetailsActivityInjector(appStatePresenterProvider, secureFlagStateProvider, subscriptionProvider,
                sessionWatcherProvider, presenterProvider, permissionsProvider, navigationProvider, dialogBuilderProvider, dateFormatterProvider);
    }

    @Override
    public void injectMembers(FindMateTagDetailsActivity instance) {
        injectActivity(instance);
    }

    /**
     * A null activity throws NullPointerException with an explicit message before any provider is
     * touched, so no field is left partly filled.
     */
    public void injectActivity(FindMateTagDetailsActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are filled first, base layer then authenticated layer, before the
        // subclass fields below.
        BaseActivityMembersInjector.injectPresenter(activity, appStatePresenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(activity, secureFlagStateProvider);
        BaseActivityMembersInjector.injectSubscriptions(activity, subscriptionProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(activity, sessionWatcherProvider);
        AuthenticatedActivityMembersInjector.injectSubscriptions(activity, subscriptionProvider);
        // Each get runs at injection time. Whether repeated calls return one shared object or new
        // ones depends on how the provider was built, not on this class.
        activity.presenter = presenterProvider.get();
        activity.subscriptions = subscriptionProvider.get();
        // subscriptions and tagSubscriptions come from separate get calls, so if the provider
        // returns a new object per call, clearing one leaves the other intact.
        activity.tagSubscriptions = subscriptionProvider.get();
        activity.locationPermissionManager = permissionsProvider.get();
        activity.navigationLauncher = navigationProvider.get();
        activity.dialogBuilder = dialogBuilderProvider.get();
        activity.dateFormatter = dateFormatterProvider.get();
    }
}
