/*
 * Builds a CreateAccountViewModel from nine dependencies: the AccountCreationService, a scheduler,
 * a CompositeSubscription, an analytics tracker, a dialog config factory, Resources, a list of
 * country codes and two string patterns. The constructor stores the module and the nine providers
 * once. Each get() resolves all nine providers and passes the results to
 * AccountCreationModule.provideAccountCreationPresenter. create() is a thin wrapper that calls the
 * constructor with the same parameter order.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account_creation.viewmodel.CreateAccountViewModel;
import de.torvatec.connected.lib.account_creation.gateway.AccountCreationService;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

public final class AccountCreationUseCaseFactory implements Factory {
    private final AccountCreationModule module;

    private final Provider<AccountCreationService> accountCreator;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Resolved again on every get(), so whether two view models from this factory share one
     * CompositeSubscription depends entirely on how this provider is bound.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

    private final Provider<Resources> resources;

    /**
     * The list is neither inspected nor checked here; whatever the provider returns, including an
     * empty list, goes straight to the module as the seventh argument.
     */
    private final Provider<List<String>> countryCodes;

    /**
     * emailPatternProvider and passwordPatternProvider share the type Provider<String>, so the compiler cannot catch them
     * being swapped in the constructor or in create(). Their position alone decides which value
     * the module receives.
     */
    private final Provider<String> emailPatternProvider;

    private final Provider<String> passwordPatternProvider;

    @Override
    public Object get() {
        return provideAccountCreationUseCase();
    }

    public AccountCreationUseCaseFactory(AccountCreationModule module,
                                         Provider<AccountCreationService> accountCreator, Provider<SchedulerProvider> schedulerProvider,
                                         Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
                                         Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<Resources> resources,
                                         Provider<List<String>> countryCodes, Provider<String> emailPatternProvider,
                                         Provider<String> passwordPatternProvider) {
        // These null checks run only when assertions are enabled. Otherwise a null provider is
        // accepted and the failure appears on the first get() as a NullPointerException.
        assert module != null;
        this.module = module;
        assert accountCreator != null;
        this.accountCreator = accountCreator;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert alertDialogConfigFactoryProvider != null;
        this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
        assert resources != null;
        this.resources = resources;
        assert countryCodes != null;
        this.countryCodes = countryCodes;
        assert emailPatternProvider != null;
        this.emailPatternProvider = emailPatternProvider;
        assert passwordPatternProvider != null;
        this.passwordPatternProvider = passwordPatternProvider;
    }

    public CreateAccountViewModel provideAccountCreationUseCase() {
        // The arguments resolve left to right in declaration order; an exception from any provider
        // stops the rest and skips the module call. Positions 8 and 9 carry the email and password
        // patterns, matching the field order noted above. A null view model from the module is
        // rejected with a NullPointerException.
        return Preconditions.checkNotNull(module.provideAccountCreationPresenter(accountCreator.get(),
                schedulerProvider.get(), compositeSubscriptionProvider.get(), analyticsTrackerProvider.get(), alertDialogConfigFactoryProvider.get(), resources.get(),
                countryCodes.get(), emailPatternProvider.get(), passwordPatternProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The parameters are forwarded to the constructor unchanged and in the same order. The two
     * trailing Provider<String> parameters must stay in the same order in both signatures.
     */
    public static Factory<CreateAccountViewModel> create(AccountCreationModule module,
                                                         Provider<AccountCreationService> accountCreator,
                                                         Provider<SchedulerProvider> schedulerProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                                         Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                         Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<Resources> resources,
                                                         Provider<List<String>> countryCodes, Provider<String> emailPatternProvider,
                                                         Provider<String> passwordPatternProvider) {
        return new AccountCreationUseCaseFactory(module, accountCreator, schedulerProvider, compositeSubscriptionProvider,
                analyticsTrackerProvider, alertDialogConfigFactoryProvider, resources, countryCodes, emailPatternProvider, passwordPatternProvider);
    }
}
