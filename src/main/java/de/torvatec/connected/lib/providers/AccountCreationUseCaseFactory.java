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

/**
 * Builds the CreateAccountViewModel through provideAccountCreationPresenter from nine providers.
 * Each get() builds it again.
 */
public final class AccountCreationUseCaseFactory implements Factory {
    private final AccountCreationModule module;

    private final Provider<AccountCreationService> accountCreator;

    private final Provider<SchedulerProvider> preferences;

    private final Provider<rx.subscriptions.CompositeSubscription> rxScheduler;

    private final Provider<AnalyticsTracker> carRepository;

    private final Provider<AlertDialogConfigFactory> eventBus;

    private final Provider<Resources> resources;

    private final Provider<List<String>> countryCodes;

    /**
     * clientId and clientSecret share the type Provider<String>, so the compiler cannot catch them
     * being swapped in the constructor or in create(). Their position alone decides which value
     * the module receives.
     */
    private final Provider<String> clientId;

    private final Provider<String> clientSecret;

    @Override
    public Object get() {
        return provideAccountCreationUseCase();
    }

    public AccountCreationUseCaseFactory(AccountCreationModule module,
                                         Provider<AccountCreationService> accountCreator, Provider<SchedulerProvider> preferences,
                                         Provider<rx.subscriptions.CompositeSubscription> rxScheduler, Provider<AnalyticsTracker> carRepository,
                                         Provider<AlertDialogConfigFactory> eventBus, Provider<Resources> resources,
                                         Provider<List<String>> countryCodes, Provider<String> clientId,
                                         Provider<String> clientSecret) {
        // Asserts run only with assertions enabled. Without them, a null provider fails with
        // NullPointerException on the first provideAccountCreationUseCase call.
        assert module != null;
        this.module = module;
        assert accountCreator != null;
        this.accountCreator = accountCreator;
        assert preferences != null;
        this.preferences = preferences;
        assert rxScheduler != null;
        this.rxScheduler = rxScheduler;
        assert carRepository != null;
        this.carRepository = carRepository;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert resources != null;
        this.resources = resources;
        assert countryCodes != null;
        this.countryCodes = countryCodes;
        assert clientId != null;
        this.clientId = clientId;
        assert clientSecret != null;
        this.clientSecret = clientSecret;
    }

    public CreateAccountViewModel provideAccountCreationUseCase() {
        // All nine providers are resolved on every call, left to right in the module method's
        // parameter order. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideAccountCreationPresenter(accountCreator.get(),
                preferences.get(), rxScheduler.get(), carRepository.get(), eventBus.get(), resources.get(),
                countryCodes.get(), clientId.get(), clientSecret.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CreateAccountViewModel> create(AccountCreationModule module,
                                                         Provider<AccountCreationService> accountCreator,
                                                         Provider<SchedulerProvider> preferences, Provider<rx.subscriptions.CompositeSubscription> rxScheduler,
                                                         Provider<AnalyticsTracker> carRepository,
                                                         Provider<AlertDialogConfigFactory> eventBus, Provider<Resources> resources,
                                                         Provider<List<String>> countryCodes, Provider<String> clientId,
                                                         Provider<String> clientSecret) {
        return new AccountCreationUseCaseFactory(module, accountCreator, preferences, rxScheduler,
                carRepository, eventBus, resources, countryCodes, clientId, clientSecret);
    }
}
