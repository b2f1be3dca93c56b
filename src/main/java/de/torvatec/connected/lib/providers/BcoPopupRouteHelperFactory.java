/*
 * Supplies an IBCOPopupRouteHelper to dependency injection by calling
 * BcoServicesModule.createPopupRouteHelper with values from seven providers. The constructor
 * stores the module and the providers, and get() reads each provider once per call, in field
 * order, before delegating. Because that module method constructs a new BCOPopupRouteHelper on
 * each call, every get() returns a fresh helper. create is a static alias for the constructor.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteDataFactory;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

public final class BcoPopupRouteHelperFactory implements Factory<IBCOPopupRouteHelper> {
	private final BcoServicesModule module;

	private final Provider<ITripProviderService> tripProviderProvider;

	private final Provider<ICdsDataHub> cdsHubProvider;

	private final Provider<ICdsNavigationService> cdsNavigationProvider;

	private final Provider<IBCORouteDataFactory> routeDataFactoryProvider;

	private final Provider<ISmartNavService> smartNavProvider;

	private final Provider<SchedulerProvider> schedulerProvider;

	/**
	 * CurrentTripStorage is passed last, matching the module method, which then moves it ahead of
	 * the scheduler for the helper's constructor.
	 */
	private final Provider<CurrentTripStorage> currentTripStorageProvider;

	/**
	 * Declared before the constructor in the source, but it relies on every field having been set
	 * by it.
	 */
	@Override
	public IBCOPopupRouteHelper get() {
		// A null from the module becomes a NullPointerException with the message below; the
		// arguments are read left to right, so a throwing provider stops the ones after it.
		return Preconditions.checkNotNull(module.createPopupRouteHelper(
				tripProviderProvider.get(), cdsHubProvider.get(),
				cdsNavigationProvider.get(), routeDataFactoryProvider.get(),
				smartNavProvider.get(), schedulerProvider.get(),
				currentTripStorageProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public BcoPopupRouteHelperFactory(BcoServicesModule module,
			Provider<ITripProviderService> tripProviderProvider,
			Provider<ICdsDataHub> cdsHubProvider,
			Provider<ICdsNavigationService> cdsNavigationProvider,
			Provider<IBCORouteDataFactory> routeDataFactoryProvider,
			Provider<ISmartNavService> smartNavProvider,
			Provider<SchedulerProvider> schedulerProvider,
			Provider<CurrentTripStorage> currentTripStorageProvider) {
		// These asserts are checked only when assertions are enabled; otherwise a null provider is
		// kept and fails on the first get().
		assert module != null;
		this.module = module;
		assert tripProviderProvider != null;
		this.tripProviderProvider = tripProviderProvider;
		assert cdsHubProvider != null;
		this.cdsHubProvider = cdsHubProvider;
		assert cdsNavigationProvider != null;
		this.cdsNavigationProvider = cdsNavigationProvider;
		assert routeDataFactoryProvider != null;
		this.routeDataFactoryProvider = routeDataFactoryProvider;
		assert smartNavProvider != null;
		this.smartNavProvider = smartNavProvider;
		assert schedulerProvider != null;
		this.schedulerProvider = schedulerProvider;
		assert currentTripStorageProvider != null;
		this.currentTripStorageProvider = currentTripStorageProvider;
	}

	public static Factory<IBCOPopupRouteHelper> create(
			BcoServicesModule module,
			Provider<ITripProviderService> tripProviderProvider,
			Provider<ICdsDataHub> cdsHubProvider,
			Provider<ICdsNavigationService> cdsNavigationProvider,
			Provider<IBCORouteDataFactory> routeDataFactoryProvider,
			Provider<ISmartNavService> smartNavProvider,
			Provider<SchedulerProvider> schedulerProvider,
			Provider<CurrentTripStorage> currentTripStorageProvider) {
		return new BcoPopupRouteHelperFactory(module, tripProviderProvider,
				cdsHubProvider, cdsNavigationProvider, routeDataFactoryProvider,
				smartNavProvider, schedulerProvider, currentTripStorageProvider);
	}
}
