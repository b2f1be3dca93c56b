/*
 * Builds the SessionPhase relay through the static AppModule.createSessionPhase from a
 * CurrentTripStorage and a DriverSyncService, each taken from its provider on every get(). Nothing
 * is cached, so each call reaches the module method again and any single shared relay has to come
 * from that method or the binding.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

public final class TripsSyncFactory implements Factory<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> {
	private final Provider<CurrentTripStorage> tripsProvider;
	private final Provider<DriverSyncService> driverSyncProvider;
	
	public TripsSyncFactory(final Provider<CurrentTripStorage> tripsProvider,
			final Provider<DriverSyncService> driverSyncProvider) {
		assert tripsProvider != null;
		this.tripsProvider = tripsProvider;
		assert driverSyncProvider != null;
		this.driverSyncProvider = driverSyncProvider;
	}

	@Override
	public com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> get() {
		return provideTripsSync();
	}

	/**
	 * The trip storage provider is asked before the driver sync provider; a null relay throws
	 * NullPointerException with the fixed message.
	 */
	public com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> provideTripsSync() {
		return checkNotNull(AppModule.createSessionPhase(tripsProvider.get(),
				driverSyncProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> create(final Provider<CurrentTripStorage> tripsProvider,
			final Provider<DriverSyncService> driverSyncProvider) {
		return new TripsSyncFactory(tripsProvider, driverSyncProvider);
	}
}
