/*
 * Builds an EulaRepository through the instance method createEulaRepository on the AppModule it is
 * given. It feeds that method six collaborators: login status, configuration manager, date-time
 * formatter, terms acceptance API, scheduler provider and EULA store. All seven references are
 * fixed at construction, and the factory holds no repository itself. So each get() asks every
 * provider again and calls createEulaRepository again. The constructor, create and
 * createEulaRepository share one argument order, which lets the fields pass through one-to-one.
 */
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

public final class EulaStateFactory implements Factory<EulaRepository> {
    /**
     * Kept because createEulaRepository is called on an instance rather than statically.
     */
    private final AppModule module;

    private final Provider<LoginStatus> loginStatusProvider;

    private final Provider<ConfigurationManager> configurationManagerProvider;

    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

    private final Provider<TermsAcceptanceApi> termsAcceptanceApiProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<EulaStore> eulaStoreProvider;

    @Override
    public EulaRepository get() {
        return provideEulaState();
    }

    /**
     * Each argument is asserted non-null only when assertions are enabled. In a normal run, a null
     * provider is stored silently and fails with NullPointerException on the first get().
     */
    public EulaStateFactory(AppModule module, Provider<LoginStatus> loginStatusProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<TermsAcceptanceApi> termsAcceptanceApiProvider, Provider<SchedulerProvider> schedulerProvider, Provider<EulaStore> eulaStoreProvider) {
        assert module != null;
        this.module = module;
        assert loginStatusProvider != null;
        this.loginStatusProvider = loginStatusProvider;
        assert configurationManagerProvider != null;
        this.configurationManagerProvider = configurationManagerProvider;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert termsAcceptanceApiProvider != null;
        this.termsAcceptanceApiProvider = termsAcceptanceApiProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert eulaStoreProvider != null;
        this.eulaStoreProvider = eulaStoreProvider;
    }

    public EulaRepository provideEulaState() {
        // The six providers are queried left to right in parameter order before
        // createEulaRepository runs. A provider that throws stops the build before any later
        // provider is touched.
        return Preconditions.checkNotNull(module.createEulaRepository(loginStatusProvider.get(), configurationManagerProvider.get(), dateTimeFormatterProvider.get(), termsAcceptanceApiProvider.get(), schedulerProvider.get(), eulaStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EulaRepository> create(AppModule module, Provider<LoginStatus> loginStatusProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, Provider<TermsAcceptanceApi> termsAcceptanceApiProvider, Provider<SchedulerProvider> schedulerProvider, Provider<EulaStore> eulaStoreProvider) {
        return new EulaStateFactory(module, loginStatusProvider, configurationManagerProvider, dateTimeFormatterProvider, termsAcceptanceApiProvider, schedulerProvider, eulaStoreProvider);
    }
}
