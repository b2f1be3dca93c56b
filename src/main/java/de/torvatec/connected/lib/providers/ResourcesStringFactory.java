/*
 * Provides a String by passing the Resources from resourcesProvider to the static
 * AppModule.getApplicationBrandConnected on each get(); the value is looked up again every time
 * rather than kept.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ResourcesStringFactory implements Factory<String> {
	private final Provider<Resources> resourcesProvider;

	public ResourcesStringFactory(final Provider<Resources> resourcesProvider) {
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public String get() {
		return provideString();
	}

	/**
	 * checkNotNull makes a null string fail fast with NullPointerException and the fixed message.
	 */
	public String provideString() {
		return checkNotNull(
				AppModule.getApplicationBrandConnected(resourcesProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(
			final Provider<Resources> resourcesProvider) {
		return new ResourcesStringFactory(resourcesProvider);
	}
}
