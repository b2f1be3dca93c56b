/*
 * Fills a ConfigurationLoadingFragment's eulaController and subscriptions fields from two Dagger
 * providers; injectMembers casts its argument and delegates to injectFragment.
 */
package de.torvatec.connected.lib.configuration_manager.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.configuration_manager.eula.EulaController;

import rx.subscriptions.CompositeSubscription;

/**
 * MembersInjector impl.
 */
public final class ConfigurationLoadingFragment_MembersInjector
        implements MembersInjector {
    private final Provider<EulaController> eulaControllerProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not this fragment type throws ClassCastException here.
        injectFragment((ConfigurationLoadingFragment) instance);
    }

    public ConfigurationLoadingFragment_MembersInjector(
            Provider<EulaController> eulaControllerProvider,
            Provider<CompositeSubscription> subscriptionsProvider) {
        // These asserts run only when JVM assertions are enabled.
        assert eulaControllerProvider != null;
        this.eulaControllerProvider = eulaControllerProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    /**
     * Static factory equivalent to the constructor, typed for ConfigurationLoadingFragment.
     */
    public static MembersInjector<ConfigurationLoadingFragment> create(
            Provider<EulaController> eulaControllerProvider,
            Provider<CompositeSubscription> subscriptionsProvider) {
        return new ConfigurationLoadingFragment_MembersInjector(eulaControllerProvider,
                subscriptionsProvider);
    }

    /**
     * A null fragment throws NullPointerException. Otherwise each call takes one value from each
     * provider and assigns it directly to the package-visible fields, so the fragment must be in
     * this package.
     */
    public void injectFragment(ConfigurationLoadingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eulaController = eulaControllerProvider.get();
        instance.subscriptions = subscriptionsProvider.get();
    }

}
