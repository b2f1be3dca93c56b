/*
 * Supplies an IA4ADestinationsCarActivityViewModel to dependency injection by wrapping
 * AppServiceModule.provideDestinationsCarActivityViewModel. The constructor stores the module and
 * ten providers. Each get() pulls one value from every provider, passes them in a fixed order to
 * the module method and rejects a null result. The static create method is a plain shortcut for
 * the constructor, so callers may use either. Nothing is cached here, so every get() asks each
 * provider and the module again.
 */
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
 * Dagger calls get() whenever this binding is needed; this class keeps no reference to earlier
 * results, so any caching has to come from outside it.
 */
public final class A4ADestinationsCarViewModelFactory implements Factory<IA4ADestinationsCarActivityViewModel> {
	/**
	 * Module instance whose provide method does the actual construction; it is the only field that
	 * is not a Provider, and get() dereferences it directly.
	 */
	private final AppServiceModule module;

	private final Provider<FrequentDestinationsContract> frequentDestinationsContractProvider;

	private final Provider<RecentDestinationsContract> recentDestinationsContractProvider;

	private final Provider<SavedTripsViewModel> savedTripsViewModelProvider;

	private final Provider<ScheduledTripsViewModel> scheduledTripsViewModelProvider;

	private final Provider<TimeProvider> timeProvider;

	private final Provider<DriverSyncService> driverSyncProvider;

	private final Provider<HandlerProvider> handlerProvider;

	private final Provider<RunnableFactory> runnableFactoryProvider;

	private final Provider<AnalyticsTracker> analyticsTrackerProvider;

	/**
	 * Rx Subject typed String to String; the value it provides is handed to the module unchanged
	 * as the last argument.
	 */
	private final Provider<Subject<String, String>> emailSubjectProvider;

	public A4ADestinationsCarViewModelFactory(AppServiceModule module,
			Provider<FrequentDestinationsContract> frequentDestinationsContractProvider,
			Provider<RecentDestinationsContract> recentDestinationsContractProvider,
			Provider<SavedTripsViewModel> savedTripsViewModelProvider,
			Provider<ScheduledTripsViewModel> scheduledTripsViewModelProvider,
			Provider<TimeProvider> timeProvider,
			Provider<DriverSyncService> driverSyncProvider,
			Provider<HandlerProvider> handlerProvider,
			Provider<RunnableFactory> runnableFactoryProvider,
			Provider<AnalyticsTracker> analyticsTrackerProvider,
			Provider<Subject<String, String>> emailSubjectProvider) {
		// Each assert is checked only when Java assertions are enabled; with them off, a null is
		// stored silently and fails as a NullPointerException on the first get().
		assert module != null;
		this.module = module;
		assert frequentDestinationsContractProvider != null;
		this.frequentDestinationsContractProvider = frequentDestinationsContractProvider;
		assert recentDestinationsContractProvider != null;
		this.recentDestinationsContractProvider = recentDestinationsContractProvider;
		assert savedTripsViewModelProvider != null;
		this.savedTripsViewModelProvider = savedTripsViewModelProvider;
		assert scheduledTripsViewModelProvider != null;
		this.scheduledTripsViewModelProvider = scheduledTripsViewModelProvider;
		assert timeProvider != null;
		this.timeProvider = timeProvider;
		assert driverSyncProvider != null;
		this.driverSyncProvider = driverSyncProvider;
		assert handlerProvider != null;
		this.handlerProvider = handlerProvider;
		assert runnableFactoryProvider != null;
		this.runnableFactoryProvider = runnableFactoryProvider;
		assert analyticsTrackerProvider != null;
		this.analyticsTrackerProvider = analyticsTrackerProvider;
		assert emailSubjectProvider != null;
		this.emailSubjectProvider = emailSubjectProvider;
	}

	/**
	 * Java evaluates the arguments left to right, so the providers are asked in field order, from
	 * the frequent-destinations contract to the email subject; if one throws, the later ones are
	 * never asked and the module method is not called.
	 */
	@Override
	public IA4ADestinationsCarActivityViewModel get() {
		// checkNotNull turns a null from the module into a NullPointerException carrying the
		// message below, so a null never reaches the class being injected.
		return Preconditions
				.checkNotNull(
						module.provideDestinationsCarActivityViewModel(
								frequentDestinationsContractProvider.get(),
								recentDestinationsContractProvider.get(),
								savedTripsViewModelProvider.get(), scheduledTripsViewModelProvider.get(),
								timeProvider.get(), driverSyncProvider.get(),
								handlerProvider.get(),
								runnableFactoryProvider.get(), analyticsTrackerProvider.get(),
								emailSubjectProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point that forwards all eleven arguments to the constructor unchanged and in
	 * the same order, returning a new factory each call.
	 */
	public static Factory<IA4ADestinationsCarActivityViewModel> create(
			AppServiceModule module,
			Provider<FrequentDestinationsContract> frequentDestinationsContractProvider,
			Provider<RecentDestinationsContract> recentDestinationsContractProvider,
			Provider<SavedTripsViewModel> savedTripsViewModelProvider,
			Provider<ScheduledTripsViewModel> scheduledTripsViewModelProvider,
			Provider<TimeProvider> timeProvider,
			Provider<DriverSyncService> driverSyncProvider,
			Provider<HandlerProvider> handlerProvider,
			Provider<RunnableFactory> runnableFactoryProvider,
			Provider<AnalyticsTracker> analyticsTrackerProvider,
			Provider<Subject<String, String>> emailSubjectProvider) {
		return new A4ADestinationsCarViewModelFactory(module,
				frequentDestinationsContractProvider, recentDestinationsContractProvider, savedTripsViewModelProvider,
				scheduledTripsViewModelProvider, timeProvider, driverSyncProvider,
				handlerProvider, runnableFactoryProvider, analyticsTrackerProvider,
				emailSubjectProvider);
	}
}
