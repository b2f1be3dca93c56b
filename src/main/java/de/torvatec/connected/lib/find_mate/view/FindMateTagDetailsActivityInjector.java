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
 * Fills the members of a FindMateTagDetailsActivity from nine providers. Field names do not match
 * what they provide: analyticsProvider supplies the SessionWatcher and routeProvider the
 * TimeFormatter.
 */
public final class FindMateTagDetailsActivityInjector implements MembersInjector<FindMateTagDetailsActivity> {
    private final Provider<AppStatePresenter> commonProvider;

    private final Provider<rx.Observable<Boolean>> notificationProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<SessionWatcher> analyticsProvider;

    private final Provider<FindMateMapContract> presenterProvider;

    private final Provider<PermissionsManager> permissionsProvider;

    private final Provider<IntentFactory> navigationProvider;

    private final Provider<AlertDialogConfigFactory> resourcesProvider;

    private final Provider<TimeFormatter> routeProvider;

    public FindMateTagDetailsActivityInjector(
            Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> notificationProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<SessionWatcher> analyticsProvider, Provider<FindMateMapContract> presenterProvider, Provider<PermissionsManager> permissionsProvider,
            Provider<IntentFactory> navigationProvider, Provider<AlertDialogConfigFactory> resourcesProvider, Provider<TimeFormatter> routeProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and only fails at its first get().
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert notificationProvider != null;
        this.notificationProvider = notificationProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert permissionsProvider != null;
        this.permissionsProvider = permissionsProvider;
        assert navigationProvider != null;
        this.navigationProvider = navigationProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert routeProvider != null;
        this.routeProvider = routeProvider;
    }

    /**
     * Static factory with the same arguments and effect as the constructor.
     */
    public static MembersInjector<FindMateTagDetailsActivity> create(
            Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> notificationProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<SessionWatcher> analyticsProvider, Provider<FindMateMapContract> presenterProvider, Provider<PermissionsManager> permissionsProvider,
            Provider<IntentFactory> navigationProvider, Provider<AlertDialogConfigFactory> resourcesProvider, Provider<TimeFormatter> routeProvider) {
        return new FindMateTagDetailsActivityInjector(commonProvider, notificationProvider, subscriptionProvider,
                analyticsProvider, presenterProvider, permissionsProvider, navigationProvider, resourcesProvider, routeProvider);
    }

    @Override
    public void injectMembers(FindMateTagDetailsActivity instance) {
        injectActivity(instance);
    }

    /**
     * The null check runs before any provider is touched, so a null activity never leaves members
     * partly set.
     */
    public void injectActivity(FindMateTagDetailsActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-activity members are set first, then authenticated-activity members, then this
        // activity's own fields.
        BaseActivityMembersInjector.injectPresenter(activity, commonProvider);
        BaseActivityMembersInjector.injectSecureFlagState(activity, notificationProvider);
        BaseActivityMembersInjector.injectSubscriptions(activity, subscriptionProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(activity, analyticsProvider);
        // The same subscriptionProvider feeds both shared injectors and the three subscription
        // fields of this activity.
        AuthenticatedActivityMembersInjector.injectSubscriptions(activity, subscriptionProvider);
        activity.presenter = presenterProvider.get();
        // subscriptions and tagSubscriptions come from separate get() calls. Whether they are one
        // instance depends on how the provider is scoped.
        activity.subscriptions = subscriptionProvider.get();
        activity.tagSubscriptions = subscriptionProvider.get();
        activity.locationPermissionManager = permissionsProvider.get();
        activity.navigationLauncher = navigationProvider.get();
        activity.dialogBuilder = resourcesProvider.get();
        activity.dateFormatter = routeProvider.get();
    }
}
