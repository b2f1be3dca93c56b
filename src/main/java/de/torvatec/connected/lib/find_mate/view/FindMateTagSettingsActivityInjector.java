package de.torvatec.connected.lib.find_mate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;

/**
 * Fills only the members shared by base and authenticated activities. FindMateTagSettingsActivity
 * gets no fields of its own here.
 */
public final class FindMateTagSettingsActivityInjector implements MembersInjector<FindMateTagSettingsActivity> {
    private final Provider<AppStatePresenter> commonProvider;

    private final Provider<rx.Observable<Boolean>> notificationProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<SessionWatcher> analyticsProvider;

    public FindMateTagSettingsActivityInjector(
            Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> notificationProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<SessionWatcher> analyticsProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider surfaces at
        // its first get().
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert notificationProvider != null;
        this.notificationProvider = notificationProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<FindMateTagSettingsActivity> create(
            Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> notificationProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<SessionWatcher> analyticsProvider) {
        return new FindMateTagSettingsActivityInjector(commonProvider, notificationProvider, subscriptionProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(FindMateTagSettingsActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(FindMateTagSettingsActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-activity members are set before authenticated-activity members.
        BaseActivityMembersInjector.injectPresenter(activity, commonProvider);
        BaseActivityMembersInjector.injectSecureFlagState(activity, notificationProvider);
        BaseActivityMembersInjector.injectSubscriptions(activity, subscriptionProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(activity, analyticsProvider);
        // The same subscriptionProvider given to the base injector is passed again here. The
        // provider decides whether both receive one instance.
        AuthenticatedActivityMembersInjector.injectSubscriptions(activity, subscriptionProvider);
    }
}
