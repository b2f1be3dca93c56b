package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.eula.acceptance.TermsAcceptanceApi;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import javax.inject.Provider;

/**
 * Assembles the EulaRepository through an instance method on AppModule; the six providers are held
 * and read only when get() is called.
 */
public final class EulaStateFactory implements Factory<EulaRepository> {
    private final AppModule moduleProvider;

    private final Provider<LoginStatus> configProvider;

    private final Provider<ConfigurationManager> vehicleStateProvider;

    private final Provider<DateTimeFormatter> eulaProvider;

    private final Provider<TermsAcceptanceApi> eulaStateProvider;

    private final Provider<SchedulerProvider> oauthProvider;

    private final Provider<EulaStore> eulaBenderProvider;

    @Override
    public EulaRepository get() {
        return provideEulaState();
    }

    public EulaStateFactory(AppModule moduleProvider, Provider<LoginStatus> configProvider, Provider<ConfigurationManager> vehicleStateProvider, Provider<DateTimeFormatter> eulaProvider, Provider<TermsAcceptanceApi> eulaStateProvider, Provider<SchedulerProvider> oauthProvider, Provider<EulaStore> eulaBenderProvider) {
        // Assertions run only when Java assertions are enabled; otherwise a null module or
        // provider fails with NullPointerException at the first get().
        assert moduleProvider != null;
        this.moduleProvider = moduleProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert vehicleStateProvider != null;
        this.vehicleStateProvider = vehicleStateProvider;
        assert eulaProvider != null;
        this.eulaProvider = eulaProvider;
        assert eulaStateProvider != null;
        this.eulaStateProvider = eulaStateProvider;
        assert oauthProvider != null;
        this.oauthProvider = oauthProvider;
        assert eulaBenderProvider != null;
        this.eulaBenderProvider = eulaBenderProvider;
    }

    public EulaRepository provideEulaState() {
        // Arguments follow createEulaRepository's parameter order: LoginStatus,
        // ConfigurationManager, DateTimeFormatter, TermsAcceptanceApi, SchedulerProvider,
        // EulaStore. They are obtained left to right on every call, and a null repository throws
        // NullPointerException.
        return Preconditions.checkNotNull(moduleProvider.createEulaRepository(configProvider.get(), vehicleStateProvider.get(), eulaProvider.get(), eulaStateProvider.get(), oauthProvider.get(), eulaBenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EulaRepository> create(AppModule moduleProvider, Provider<LoginStatus> configProvider, Provider<ConfigurationManager> vehicleStateProvider, Provider<DateTimeFormatter> eulaProvider, Provider<TermsAcceptanceApi> eulaStateProvider, Provider<SchedulerProvider> oauthProvider, Provider<EulaStore> eulaBenderProvider) {
        return new EulaStateFactory(moduleProvider, configProvider, vehicleStateProvider, eulaProvider, eulaStateProvider, oauthProvider, eulaBenderProvider);
    }
}
