package de.torvatec.connected.lib.remote_status.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.remote_status.status.RemoteStatusViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Sets the fragment's five injected fields. Each call to injectMembers overwrites them with values
 * taken from the providers.
 */
public final class RemoteStatusFragment_MembersInjector implements MembersInjector<RemoteStatusFragment> {
    private final Provider<RemoteStatusViewModel> remoteStatusProvider;
    private final Provider<CompositeSubscription> subscriptions;
    private final Provider<ValueFormatter> efficiencyFormatter;
    private final Provider<WarningRules> ccmFormatter;
    private final Provider<DistanceFormatter> cbsFormatter;

    public RemoteStatusFragment_MembersInjector(Provider<RemoteStatusViewModel> remoteStatusProvider, Provider<CompositeSubscription> subscriptions, Provider<ValueFormatter> efficiencyFormatter, Provider<WarningRules> ccmFormatter, Provider<DistanceFormatter> cbsFormatter) {
        // These checks run only when assertions are enabled; otherwise a null provider fails later
        // in injectMembers.
        assert remoteStatusProvider != null;
        this.remoteStatusProvider = remoteStatusProvider;
        assert subscriptions != null;
        this.subscriptions = subscriptions;
        assert efficiencyFormatter != null;
        this.efficiencyFormatter = efficiencyFormatter;
        assert ccmFormatter != null;
        this.ccmFormatter = ccmFormatter;
        assert cbsFormatter != null;
        this.cbsFormatter = cbsFormatter;
    }

    public static MembersInjector<RemoteStatusFragment> create(Provider<RemoteStatusViewModel> remoteStatusProvider, Provider<CompositeSubscription> subscriptions, Provider<ValueFormatter> efficiencyFormatter, Provider<WarningRules> ccmFormatter, Provider<DistanceFormatter> cbsFormatter) {
        return new RemoteStatusFragment_MembersInjector(remoteStatusProvider, subscriptions, efficiencyFormatter, ccmFormatter, cbsFormatter);
    }

    @Override
    public void injectMembers(RemoteStatusFragment instance) {
        // A null fragment fails at once instead of partway through the assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = remoteStatusProvider.get();
        instance.subscriptions = subscriptions.get();
        instance.efficiencyFormatter = efficiencyFormatter.get();
        instance.ccmFormatter = ccmFormatter.get();
        instance.cbsFormatter = cbsFormatter.get();
    }
}
