/*
 * Wires account creation. provideGcdmRequestBuilder supplies the AccountPayloadSource.
 * provideAccountCreationService combines that source with the API, a response mapper, the brand
 * string and the account key into an AccountCreationService, which both view model methods then
 * take. The payload source and the service must therefore be obtained before either view model is
 * built. Every method returns a new object on each call.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.gateway.AccountCreationRepository;
import de.torvatec.connected.lib.account_creation.gateway.AccountCreationService;
import de.torvatec.connected.lib.account_creation.viewmodel.CreateAccountViewModel;
import de.torvatec.connected.lib.account_creation.viewmodel.CreateAccountViewModelImpl;
import de.torvatec.connected.lib.account_creation.viewmodel.VerificationViewModel;
import de.torvatec.connected.lib.account_creation.viewmodel.VerificationViewModelImpl;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayloadFactory;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayloadSource;
import de.torvatec.connected.lib.apis.gcdm.response.ResponseMapper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import java.util.List;

public class AccountCreationModule {

    /**
     * Returns an AccountPayloadFactory under the AccountPayloadSource type, so callers depend only
     * on the interface.
     */
    public AccountPayloadSource provideGcdmRequestBuilder() {
        return new AccountPayloadFactory();
    }

    public AccountCreationService provideAccountCreationService(
            IGcdmApi accountCreationApi,
            AccountPayloadSource accountPayloadSource,
            String accountKey,
            ResponseMapper responseMapper,
            Resources resources) {

        // The constructor's order differs from this method's: responseMapper goes second and
        // accountPayloadSource third. Keep that order when editing. The brand is read from
        // R.string.GCDM_BRAND at call time.
        return new AccountCreationRepository(
                accountCreationApi,
                responseMapper,
                accountPayloadSource,
                resources.getString(R.string.GCDM_BRAND),
                accountKey
        );
    }

    public VerificationViewModel provideAccountCreationRegistrationPresenter(
            AccountCreationService accountCreationService,
            SchedulerProvider schedulerProvider) {

        // Receives only the service and the schedulers; this view model gets no subscription
        // holder, tracker or resources from here.
        return new
                VerificationViewModelImpl(
                accountCreationService,
                schedulerProvider
        );
    }


    /**
     * mrTitle and msTitle are both Strings and are passed in this order. Swapping
     * them compiles but applies each title to the wrong field. allowedTitles is passed
     * as given; an empty list is not checked here.
     */
    public CreateAccountViewModel provideAccountCreationPresenter(
            AccountCreationService accountCreationService,
            SchedulerProvider schedulerProvider,
            rx.subscriptions.CompositeSubscription compositeSubscription,
            AnalyticsTracker analyticsTracker,
            AlertDialogConfigFactory alertDialogConfigFactory,
            Resources resources,
            List<String> allowedTitles,
            String mrTitle,
            String msTitle) {

        // Nine arguments are forwarded in parameter order. The service and schedulers are the same
        // kinds of object the verification view model receives, so callers can pass one service to
        // both.
        return new CreateAccountViewModelImpl(
                accountCreationService,
                schedulerProvider,
                compositeSubscription,
                analyticsTracker,
                alertDialogConfigFactory,
                resources,
                allowedTitles,
                mrTitle,
                msTitle
        );
    }
}
