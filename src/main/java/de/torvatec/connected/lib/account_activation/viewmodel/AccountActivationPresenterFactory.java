/*
 * Builds activation presenters for a given phone number from dependencies supplied once at
 * construction. Every presenter it creates receives the same gateway, tracker,
 * CompositeSubscription, dialog factory and resources; only the phone number differs.
 */
package de.torvatec.connected.lib.account_activation.viewmodel;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

/**
 * Default implementation of the AccountActivationViewModelFactory.
 *
 */
public class AccountActivationPresenterFactory implements AccountActivationViewModelFactory {

    private AccountActivationGateway gateway;
    private AnalyticsTracker tracker;
    /**
     * Every presenter this factory creates shares this one instance. When one presenter's deinit
     * unsubscribes it, that applies to all of them, and subscriptions added to it afterwards are
     * unsubscribed at once.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private AlertDialogConfigFactory dialogFactory;
    private Resources resources;

    /**
     * Default constructor.
     *
     * @param gateway        repository gateway
     * @param tracker        analytics tracker
     * @param subscriptions  to manage connections
     * @param dialogFactory  factory to create dialog configs
     * @param resources      to get strings
     */
    public AccountActivationPresenterFactory(AccountActivationGateway gateway, AnalyticsTracker tracker,
                                             rx.subscriptions.CompositeSubscription subscriptions, AlertDialogConfigFactory dialogFactory,
                                             Resources resources) {
        this.gateway = gateway;
        this.tracker = tracker;
        this.subscriptions = subscriptions;
        this.dialogFactory = dialogFactory;
        this.resources = resources;
    }

    @Override
    public AccountActivationViewModel create(@NonNull String phoneNumber) {

        // @NonNull on phoneNumber is only an annotation: nothing here checks it at runtime, and
        // the presenter passes the number straight to the gateway.
        return new AccountActivationPresenter(gateway, tracker, subscriptions, dialogFactory,
                                              resources, phoneNumber);
    }
}
