package de.torvatec.connected.lib.destinations.views.list;

import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;

/**
 * Injector for the frequent destinations fragment.
 */
public final class DestinationsListFragmentInjector implements d.b_2<DestinationsListFragment> {

    private final e.a.a_2<FrequentDestinationsContract> presenterProvider;
    private final e.a.a_2<rx.i.b_2> subscriptionsProvider;


    /**
     * Constructor.
     * @param presenterProvider A provider supposed to provide an actual presenter to inject
     * @param subscriptionsProvider A provider supposed to provide some container for storage of
     *      subscriptions to the system.
     */
    public DestinationsListFragmentInjector(e.a.a_2<FrequentDestinationsContract> presenterProvider,
                                            e.a.a_2<rx.i.b_2> subscriptionsProvider) {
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
    public static d.b_2<DestinationsListFragment> create(e.a.a_2<FrequentDestinationsContract> presenterProvider,
                                                         e.a.a_2<rx.i.b_2> subscriptionsProvider) {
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
