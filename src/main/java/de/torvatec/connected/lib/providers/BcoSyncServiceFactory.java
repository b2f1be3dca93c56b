/*
 * Supplies IBCOOnboardOffboardSyncService by calling BcoServicesModule.provideBcoSyncService on
 * each get(), which returns BCOOnboardOffboardSyncService.getInstance(); a null result becomes a
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;

public final class BcoSyncServiceFactory implements Factory<IBCOOnboardOffboardSyncService> {
	private final BcoServicesModule module;

	@Override
	public IBCOOnboardOffboardSyncService get() {
		return Preconditions.checkNotNull(module.provideBcoSyncService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * The assert is checked only when assertions are enabled.
	 */
	public BcoSyncServiceFactory(BcoServicesModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<IBCOOnboardOffboardSyncService> create(
			BcoServicesModule module) {
		return new BcoSyncServiceFactory(module);
	}
}
