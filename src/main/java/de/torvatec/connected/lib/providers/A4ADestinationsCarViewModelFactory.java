package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.a4a.legacy.destinations.view_models.IA4ADestinationsCarActivityViewModel;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;
import de.torvatec.connected.lib.common.util.handler.RunnableFactory;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.trips.saved.SavedTripsViewModel;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import rx.subjects.Subject;

/**
 * Builds the car destinations view model from ten providers through
 * module.provideDestinationsCarActivityViewModel. Nothing is cached, so each get() resolves all
 * ten providers and calls the module again.
 */
public final class A4ADestinationsCarViewModelFactory implements Factory<IA4ADestinationsCarActivityViewModel> {
	private final AppServiceModule module;

	private final Provider<FrequentDestinationsContract> destinationsProvider;

	private final Provider<RecentDestinationsContract> destinationsMetaProvider;

	private final Provider<SavedTripsViewModel> tripsProvider;

	private final Provider<ScheduledTripsViewModel> tripsDetailsProvider;

	private final Provider<TimeProvider> commonProvider;

	private final Provider<DriverSyncService> driverSyncProvider;

	private final Provider<HandlerProvider> commonDetailsProvider;

	private final Provider<RunnableFactory> commonAuxProvider;

	private final Provider<AnalyticsTracker> appUserProvider;

	private final Provider<Subject<String, String>> tripNamesProvider;

	public A4ADestinationsCarViewModelFactory(AppServiceModule module,
			Provider<FrequentDestinationsContract> destinationsProvider,
			Provider<RecentDestinationsContract> destinationsMetaProvider,
			Provider<SavedTripsViewModel> tripsProvider,
			Provider<ScheduledTripsViewModel> tripsDetailsProvider,
			Provider<TimeProvider> commonProvider,
			Provider<DriverSyncService> driverSyncProvider,
			Provider<HandlerProvider> commonDetailsProvider,
			Provider<RunnableFactory> commonAuxProvider,
			Provider<AnalyticsTracker> appUserProvider,
			Provider<Subject<String, String>> tripNamesProvider) {
		// With assertions disabled these checks do nothing, and a null provider only fails on
		// get(), with a NullPointerException.
		assert module != null;
		this.module = module;
		assert destinationsProvider != null;
		this.destinationsProvider = destinationsProvider;
		assert destinationsMetaProvider != null;
		this.destinationsMetaProvider = destinationsMetaProvider;
		assert tripsProvider != null;
		this.tripsProvider = tripsProvider;
		assert tripsDetailsProvider != null;
		this.tripsDetailsProvider = tripsDetailsProvider;
		assert commonProvider != null;
		this.commonProvider = commonProvider;
		assert driverSyncProvider != null;
		this.driverSyncProvider = driverSyncProvider;
		assert commonDetailsProvider != null;
		this.commonDetailsProvider = commonDetailsProvider;
		assert commonAuxProvider != null;
		this.commonAuxProvider = commonAuxProvider;
		assert appUserProvider != null;
		this.appUserProvider = appUserProvider;
		assert tripNamesProvider != null;
		this.tripNamesProvider = tripNamesProvider;
	}

	@Override
	public IA4ADestinationsCarActivityViewModel get() {
		// Argument order must match provideDestinationsCarActivityViewModel's parameter list. Each
		// provider is invoked once per get(), left to right, and an exception from one stops the
		// rest. A null view model throws NullPointerException with the message below.
		return Preconditions
				.checkNotNull(
						module.provideDestinationsCarActivityViewModel(
								destinationsProvider.get(),
								destinationsMetaProvider.get(),
								tripsProvider.get(), tripsDetailsProvider.get(),
								commonProvider.get(), driverSyncProvider.get(),
								commonDetailsProvider.get(),
								commonAuxProvider.get(), appUserProvider.get(),
								tripNamesProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point; takes the same arguments in the same order as the constructor.
	 */
	public static Factory<IA4ADestinationsCarActivityViewModel> create(
			AppServiceModule module,
			Provider<FrequentDestinationsContract> destinationsProvider,
			Provider<RecentDestinationsContract> destinationsMetaProvider,
			Provider<SavedTripsViewModel> tripsProvider,
			Provider<ScheduledTripsViewModel> tripsDetailsProvider,
			Provider<TimeProvider> commonProvider,
			Provider<DriverSyncService> driverSyncProvider,
			Provider<HandlerProvider> commonDetailsProvider,
			Provider<RunnableFactory> commonAuxProvider,
			Provider<AnalyticsTracker> appUserProvider,
			Provider<Subject<String, String>> tripNamesProvider) {
		return new A4ADestinationsCarViewModelFactory(module,
				destinationsProvider, destinationsMetaProvider, tripsProvider,
				tripsDetailsProvider, commonProvider, driverSyncProvider,
				commonDetailsProvider, commonAuxProvider, appUserProvider,
				tripNamesProvider);
	}
}
