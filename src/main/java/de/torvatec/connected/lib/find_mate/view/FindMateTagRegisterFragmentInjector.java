/*
 * Supplies the registration fragment's presenter and subscription container from two providers
 * when injectMembers is called.
 */
package de.torvatec.connected.lib.find_mate.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.find_mate.presenter.FindMateResultView;

public final class FindMateTagRegisterFragmentInjector implements MembersInjector<FindMateTagRegisterFragment> {
    private final Provider<FindMateResultView> presenterProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    public FindMateTagRegisterFragmentInjector(
            Provider<FindMateResultView> presenterProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        // The null checks run only with assertions enabled; a null provider otherwise fails at its
        // first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
    }

    public static MembersInjector<FindMateTagRegisterFragment> create(
            Provider<FindMateResultView> presenterProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        return new FindMateTagRegisterFragmentInjector(presenterProvider, subscriptionProvider);
    }

    @Override
    public void injectMembers(FindMateTagRegisterFragment instance) {
        injectFragment(instance);
    }

    /**
     * Rejects a null fragment before touching either provider, then fills both fields from fresh
     * get calls.
     */
    public void injectFragment(FindMateTagRegisterFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragment.presenter = presenterProvider.get();
        fragment.subscriptions = subscriptionProvider.get();
    }
}
