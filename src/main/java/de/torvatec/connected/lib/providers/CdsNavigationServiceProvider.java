package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;

/**
 * Holds the AppServiceModule itself, not a Provider. Every get() calls provideCdsNavigationService
 * on that one module instance fixed at construction.
 */
public final class CdsNavigationServiceProvider implements Factory<ICdsNavigationService>
{
	private final AppServiceModule gatewayProvider;

	public CdsNavigationServiceProvider(AppServiceModule gatewayProvider)
	{
		assert gatewayProvider != null;
		this.gatewayProvider = gatewayProvider;
	}

	@Override
	public ICdsNavigationService get()
	{
		return provide();
	}

	public ICdsNavigationService provide()
	{
		return Preconditions.checkNotNull(gatewayProvider.provideCdsNavigationService(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ICdsNavigationService> create(AppServiceModule gatewayProvider)
	{
		return new CdsNavigationServiceProvider(gatewayProvider);
	}
}
