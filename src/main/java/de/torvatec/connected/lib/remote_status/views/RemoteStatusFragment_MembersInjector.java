/*
 * Dagger members injector for RemoteStatusFragment. It keeps one Provider per injected field and,
 * in injectMembers, asks each provider for a value and writes it into the matching package-private
 * field. Each injection calls get again, so whether fragments share a view model or composite
 * depends on the providers passed in.
 */
package de.torvatec.connected.lib.remote_status.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.remote_status.status.RemoteStatusViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class RemoteStatusFragment_MembersInjector implements MembersInjector<RemoteStatusFragment> {
    /**
     * One provider per injected field, in the same order as the assignments in injectMembers.
     */
    private final Provider<RemoteStatusViewModel> viewModelProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<ValueFormatter> efficiencyFormatterProvider;
    private final Provider<WarningRules> ccmFormatterProvider;
    private final Provider<DistanceFormatter> cbsFormatterProvider;

    public RemoteStatusFragment_MembersInjector(Provider<RemoteStatusViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<ValueFormatter> efficiencyFormatterProvider, Provider<WarningRules> ccmFormatterProvider, Provider<DistanceFormatter> cbsFormatterProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails later on get.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert efficiencyFormatterProvider != null;
        this.efficiencyFormatterProvider = efficiencyFormatterProvider;
        assert ccmFormatterProvider != null;
        this.ccmFormatterProvider = ccmFormatterProvider;
        assert cbsFormatterProvider != null;
        this.cbsFormatterProvider = cbsFormatterProvider;
    }

    /**
     * A static factory that behaves exactly like the constructor.
     */
    public static MembersInjector<RemoteStatusFragment> create(Provider<RemoteStatusViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<ValueFormatter> efficiencyFormatterProvider, Provider<WarningRules> ccmFormatterProvider, Provider<DistanceFormatter> cbsFormatterProvider) {
        return new RemoteStatusFragment_MembersInjector(viewModelProvider, subscriptionsProvider, efficiencyFormatterProvider, ccmFormatterProvider, cbsFormatterProvider);
    }

    @Override
    public void injectMembers(RemoteStatusFragment instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The view model must be set before onCreateView calls init on it.
        instance.viewModel = viewModelProvider.get();
        instance.subscriptions = subscriptionsProvider.get();
        instance.efficiencyFormatter = efficiencyFormatterProvider.get();
        instance.ccmFormatter = ccmFormatterProvider.get();
        instance.cbsFormatter = cbsFormatterProvider.get();
    }
}
