/*
 * Sets the tag-list fragment's presenter, subscription container and dialog factory from stored
 * providers. Values are fetched only when injectMembers is called, once per field.
 */
package de.torvatec.connected.lib.find_mate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore;

/**
 * Fills FindMateTagListFragment from three providers.
 */
public final class FindMateTagListFragmentInjector implements MembersInjector<FindMateTagListFragment> {
    private final Provider<FindMateTagStore> presenterProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;

    public FindMateTagListFragmentInjector(
            Provider<FindMateTagStore> presenterProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider) {
        // Enforced only with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException at get time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert dialogFactoryProvider != null;
        this.dialogFactoryProvider = dialogFactoryProvider;
    }

    public static MembersInjector<FindMateTagListFragment> create(
            Provider<FindMateTagStore> presenterProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider) {
        return new FindMateTagListFragmentInjector(presenterProvider, subscriptionProvider, dialogFactoryProvider);
    }

    @Override
    public void injectMembers(FindMateTagListFragment instance) {
        injectFragment(instance);
    }

    /**
     * Rejects a null fragment with an explicit NullPointerException before calling any provider.
     */
    public void injectFragment(FindMateTagListFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets its own get call at injection time, so injecting the same fragment twice
        // replaces all three values.
        fragment.presenter = presenterProvider.get();
        fragment.subscriptions = subscriptionProvider.get();
        fragment.dialogFactory = dialogFactoryProvider.get();
    }
}
