package de.torvatec.connected.lib.providers;

import com.microsoft.applicationinsights.library.TelemetryClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.ActionParamsFactory2;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.analytics.RequestFactory;
import de.torvatec.connected.lib.analytics.TelemetryIdSink;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

/**
 * Builds the AnalyticsTracker from CarModule.provideCarRepository and six providers. Nothing is
 * cached, so every get() constructs a new NpsAnalyticsTracker.
 */
public final class CarDataStoreFactory implements Factory {
    private final CarModule carModule;

    private final Provider<RequestFactory> carConfig;

    private final Provider<TelemetryIdSink> carSource;

    private final Provider<ActionParamsFactory2> carPreferences;

    private final Provider<AnalyticsToggle> settings;

    private final Provider<TelemetryClient> imageLoader;

    private final Provider<UserSession> vehicleRepository;

    @Override
    public Object get() {
        return provideCarDataStore();
    }

    public CarDataStoreFactory(CarModule carModule, Provider<RequestFactory> carConfig,
                               Provider<TelemetryIdSink> carSource, Provider<ActionParamsFactory2> carPreferences,
                               Provider<AnalyticsToggle> settings, Provider<TelemetryClient> imageLoader,
                               Provider<UserSession> vehicleRepository) {
        // These asserts are skipped unless assertions are enabled. A null provider then fails with
        // NullPointerException on the first provideCarDataStore call.
        assert carModule != null;
        this.carModule = carModule;
        assert carConfig != null;
        this.carConfig = carConfig;
        assert carSource != null;
        this.carSource = carSource;
        assert carPreferences != null;
        this.carPreferences = carPreferences;
        assert settings != null;
        this.settings = settings;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert vehicleRepository != null;
        this.vehicleRepository = vehicleRepository;
    }

    public AnalyticsTracker provideCarDataStore() {
        // Order matches provideCarRepository: RequestFactory, TelemetryIdSink,
        // ActionParamsFactory2, AnalyticsToggle, d_2, UserSession. All six types differ, so a swap
        // fails to compile. Every provider is resolved on each call.
        return Preconditions.checkNotNull(carModule.provideCarRepository(carConfig.get(),
                carSource.get(), carPreferences.get(), settings.get(), imageLoader.get(), vehicleRepository.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnalyticsTracker> create(CarModule carModule,
                                                   Provider<RequestFactory> carConfig, Provider<TelemetryIdSink> carSource,
                                                   Provider<ActionParamsFactory2> carPreferences,
                                                   Provider<AnalyticsToggle> settings, Provider<TelemetryClient> imageLoader,
                                                   Provider<UserSession> vehicleRepository) {
        return new CarDataStoreFactory(carModule, carConfig, carSource, carPreferences, settings,
                imageLoader, vehicleRepository);
    }
}
