/*
 * Sets the tag-settings fragment's presenter, subscription container and dialog factory from three
 * providers when injectMembers is called. Nothing is fetched at construction.
 */
package de.torvatec.connected.lib.find_mate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.find_mate.presenter.FindMateView;

/**
 * Fills FindMateTagSettingsFragment.
 */
public final class FindMateTagSettingsFragmentInjector implements MembersInjector<FindMateTagSettingsFragment> {
    private final Provider<FindMateView> presenterProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;

    public FindMateTagSettingsFragmentInjector(
            Provider<FindMateView> presenterProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider) {
        // These asserts guard against null providers only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert dialogFactoryProvider != null;
        this.dialogFactoryProvider = dialogFactoryProvider;
    }

    public static MembersInjector<FindMateTagSettingsFragment> create(
            Provider<FindMateView> presenterProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider) {
        return new FindMateTagSettingsFragmentInjector(presenterProvider, subscriptionProvider, dialogFactoryProvider);
    }

    @Override
    public void injectMembers(FindMateTagSettingsFragment instance) {
        injectFragment(instance);
    }

    /**
     * A null fragment throws an explicit NullPointerException before any provider is called.
     */
    public void injectFragment(FindMateTagSettingsFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a separate get call, so re-injecting a fragment overwrites all three
        // values.
        fragment.presenter = presenterProvider.get();
        fragment.subscriptions = subscriptionProvider.get();
        fragment.dialogFactory = dialogFactoryProvider.get();
    }
}
