package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.eula.viewmodel.steps.ConnectedDriveTermsContract;
import de.torvatec.connected.lib.eula.viewmodel.steps.ConnectedDriveTermsViewModel;

public class EulaModule {

    /**
     * This method is static, so callers need no module instance. Each call returns a new
     * ConnectedDriveTermsViewModel that receives the given CompositeSubscription.
     */
    public static ConnectedDriveTermsContract createPresenter(
            ConfigurationManager mConfigurationManager,
            AnalyticsTracker mAnalyticsTracker, rx.subscriptions.CompositeSubscription compositeSubscription) {
        return new ConnectedDriveTermsViewModel(mConfigurationManager, mAnalyticsTracker,
                compositeSubscription);
    }
}
