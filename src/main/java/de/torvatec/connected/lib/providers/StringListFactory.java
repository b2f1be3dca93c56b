/*
 * Provides a List of String by passing the Resources from resourcesProvider to the static
 * AppModule.getTitleOptions each time get() runs; the list is fetched anew per call, not cached
 * here.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StringListFactory implements Factory<List<String>> {
	private final Provider<Resources> resourcesProvider;

	public StringListFactory(final Provider<Resources> resourcesProvider) {
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public List<String> get() {
		return provideStringList();
	}

	/**
	 * A null list throws NullPointerException; an empty list is not null and passes through
	 * unchanged.
	 */
	public List<String> provideStringList() {
		return checkNotNull(
				AppModule.getTitleOptions(resourcesProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<List<String>> create(
			final Provider<Resources> resourcesProvider) {
		return new StringListFactory(resourcesProvider);
	}
}
