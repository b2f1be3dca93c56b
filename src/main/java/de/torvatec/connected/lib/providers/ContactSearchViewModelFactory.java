/*
 * Assembles an IA4AContactSearchViewModel from four values: a ContactSource, a relay of contact
 * lists, a CompositeSubscription and an AnalyticsTracker. Each is pulled from its provider and
 * passed to the instance method provideContactSearchViewModel of the AppServiceModule held in
 * module. The factory must be given a module instance, and it keeps that instance for its whole
 * life. Every get() queries all four providers again, so the view model receives whatever
 * instances they hand out at that moment.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.contacts.factory.Contact;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import javax.inject.Provider;

import java.util.List;

public final class ContactSearchViewModelFactory implements Factory<IA4AContactSearchViewModel> {
    /**
     * Module instance whose provideContactSearchViewModel does the actual construction; every
     * get() on this factory uses the same one.
     */
    private final AppServiceModule module;

    private final Provider<ContactSource> contactServiceProvider;

    /**
     * Relay that both accepts and emits lists of Contact; it is passed unchanged to the view
     * model.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> contactListProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    @Override
    public IA4AContactSearchViewModel get() {
        return provideContactSearchViewModel();
    }

    public ContactSearchViewModelFactory(AppServiceModule module, Provider<ContactSource> contactServiceProvider, Provider<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> contactListProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        assert module != null;
        this.module = module;
        assert contactServiceProvider != null;
        this.contactServiceProvider = contactServiceProvider;
        assert contactListProvider != null;
        this.contactListProvider = contactListProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public IA4AContactSearchViewModel provideContactSearchViewModel() {
        // Java evaluates arguments left to right, so the providers are queried in this order
        // before the module method runs: contact source, contact list relay, subscription,
        // tracker.
        return Preconditions.checkNotNull(module.provideContactSearchViewModel(contactServiceProvider.get(), contactListProvider.get(), compositeSubscriptionProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IA4AContactSearchViewModel> create(AppServiceModule module, Provider<ContactSource> contactServiceProvider, Provider<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> contactListProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new ContactSearchViewModelFactory(module, contactServiceProvider, contactListProvider, compositeSubscriptionProvider, analyticsTrackerProvider);
    }
}
