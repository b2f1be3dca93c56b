/*
 * Dagger factory for a String: provide() reads the Resources from resourcesProvider on every call
 * and returns GatewayProviders.getGcdmMigrationBaseUrl of them.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorStringProvider implements Factory<String>
{
	private final Provider<Resources> resourcesProvider;

	public ErrorStringProvider(Provider<Resources> resourcesProvider)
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
		// A null from getGcdmMigrationBaseUrl ends here in NullPointerException rather than
		// reaching a consumer.
		return Preconditions.checkNotNull(GatewayProviders.getGcdmMigrationBaseUrl(resourcesProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(Provider<Resources> resourcesProvider)
	{
		return new ErrorStringProvider(resourcesProvider);
	}
}
