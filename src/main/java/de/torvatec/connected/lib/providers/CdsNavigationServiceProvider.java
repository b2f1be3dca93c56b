/*
 * Dagger factory that gets an ICdsNavigationService by calling provideCdsNavigationService on the
 * AppServiceModule it was built with; the dependency is the module object itself, not a Provider.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;

public final class CdsNavigationServiceProvider implements Factory<ICdsNavigationService>
{
	private final AppServiceModule module;

	public CdsNavigationServiceProvider(AppServiceModule module)
	{
		assert module != null;
		this.module = module;
	}

	@Override
	public ICdsNavigationService get()
	{
		return provide();
	}

	public ICdsNavigationService provide()
	{
		// Each get() calls the module method again, so any reuse of one instance is decided by
		// that method.
		return Preconditions.checkNotNull(module.provideCdsNavigationService(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ICdsNavigationService> create(AppServiceModule module)
	{
		return new CdsNavigationServiceProvider(module);
	}
}
