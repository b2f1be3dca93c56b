/*
 * Builds the account activation gateway and the presenter factory. The gateway combines the
 * IGcdmApi, schedulers, a brand string from resources and the account key. The presenter factory
 * then takes that gateway along with tracking, subscription, dialog and resource helpers. So a
 * gateway has to exist before a presenter factory can be made.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.account_activation.repository.AccountActivationRepository;
import de.torvatec.connected.lib.account_activation.viewmodel.AccountActivationPresenterFactory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

public class AccountActivationModule {

    public AccountActivationGateway provideAccountActivationService(IGcdmApi gcdmApi, SchedulerProvider schedulerProvider, Resources resources, String accountKey) {
        // The brand is read from R.string.GCDM_BRAND on each call and reflects the current
        // Resources. accountKey is passed through without any check here.
        return new AccountActivationRepository(gcdmApi, schedulerProvider, resources.getString(R.string.GCDM_BRAND), accountKey);
    }

    public AccountActivationPresenterFactory provideAccountActivationPresenter(
            AccountActivationGateway gateway,
            AnalyticsTracker analyticsTracker,
            rx.subscriptions.CompositeSubscription compositeSubscription,
            AlertDialogConfigFactory alertDialogConfigFactory,
            Resources resources) {

        return new AccountActivationPresenterFactory(
                gateway,
                analyticsTracker,
                compositeSubscription,
                alertDialogConfigFactory,
                resources
        );
    }
}
