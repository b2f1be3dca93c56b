package de.torvatec.connected.lib.destinations.views.list;

import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;

/**
 * Injector for the frequent destinations fragment.
 */
public final class DestinationsListFragmentInjector implements dagger.MembersInjector<DestinationsListFragment> {

    private final javax.inject.Provider<FrequentDestinationsContract> presenterProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;


    /**
     * Constructor.
     * @param presenterProvider A provider supposed to provide an actual presenter to inject
     * @param subscriptionsProvider A provider supposed to provide some container for storage of
     *      subscriptions to the system.
     */
    public DestinationsListFragmentInjector(javax.inject.Provider<FrequentDestinationsContract> presenterProvider,
                                            javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
        // These asserts run only when assertions are enabled, so a null provider may otherwise go
        // unnoticed until injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
    }


    /**
     * Creates a members injector for the fragment.
     */
    public static dagger.MembersInjector<DestinationsListFragment> create(javax.inject.Provider<FrequentDestinationsContract> presenterProvider,
                                                         javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
        return new DestinationsListFragmentInjector(presenterProvider, subscriptionsProvider);
    }

    /** {@inheritDoc} */
    @Override
    public void injectMembers(DestinationsListFragment instance) {
        injectFields(instance);
    }


    /**
     * Actually injects member variables into the fragment.
     * @param fragment A {@link DestinationsListFragment} instance to be initialized.
     */
    public void injectFields(DestinationsListFragment fragment) {
        // An explicit check here, unlike the asserts, so a null fragment always fails with a clear
        // message.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again, so whether fragments share a presenter or
        // subscription container depends on the providers.
        fragment.presenter = presenterProvider.get();
        fragment.subscriptions = subscriptionsProvider.get();
    }

}
