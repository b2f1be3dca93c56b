package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.contacts.factory.Contact;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import javax.inject.Provider;

import java.util.List;

/**
 * Unlike the static AppModule calls elsewhere, this one goes through the AppServiceModule instance
 * held for the factory's lifetime.
 */
public final class ContactSearchViewModelFactory implements Factory<IA4AContactSearchViewModel> {
    private final AppServiceModule moduleProvider;

    private final Provider<ContactSource> contactServiceProvider;

    private final Provider<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> contactListProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

    private final Provider<AnalyticsTracker> sessionProvider;

    @Override
    public IA4AContactSearchViewModel get() {
        return provideContactSearchViewModel();
    }

    public ContactSearchViewModelFactory(AppServiceModule moduleProvider, Provider<ContactSource> contactServiceProvider, Provider<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> contactListProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<AnalyticsTracker> sessionProvider) {
        // These asserts run only with Java assertions enabled; otherwise a null argument surfaces
        // as a NullPointerException at the first get().
        assert moduleProvider != null;
        this.moduleProvider = moduleProvider;
        assert contactServiceProvider != null;
        this.contactServiceProvider = contactServiceProvider;
        assert contactListProvider != null;
        this.contactListProvider = contactListProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public IA4AContactSearchViewModel provideContactSearchViewModel() {
        // Arguments are evaluated left to right, so the four providers are queried in this order
        // on every call, and the view model gets whatever each returns at that moment.
        return Preconditions.checkNotNull(moduleProvider.provideContactSearchViewModel(contactServiceProvider.get(), contactListProvider.get(), schedulerProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IA4AContactSearchViewModel> create(AppServiceModule moduleProvider, Provider<ContactSource> contactServiceProvider, Provider<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> contactListProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<AnalyticsTracker> sessionProvider) {
        return new ContactSearchViewModelFactory(moduleProvider, contactServiceProvider, contactListProvider, schedulerProvider, sessionProvider);
    }
}
