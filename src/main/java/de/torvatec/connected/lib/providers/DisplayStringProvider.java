/*
 * Dagger factory for a String taken from GatewayProviders.getGatewayAppSecret, applied to the
 * Resources that resourcesProvider returns afresh on each get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DisplayStringProvider implements Factory<String>
{
	private final Provider<Resources> resourcesProvider;

	public DisplayStringProvider(Provider<Resources> resourcesProvider)
	{
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public String get()
	{
		return provide();
	}

	public String provide()
	{
		// checkNotNull turns a null result into NullPointerException with the fixed message, so
		// the binding is never null.
		return Preconditions.checkNotNull(GatewayProviders.getGatewayAppSecret(resourcesProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(Provider<Resources> resourcesProvider)
	{
		return new DisplayStringProvider(resourcesProvider);
	}
}
