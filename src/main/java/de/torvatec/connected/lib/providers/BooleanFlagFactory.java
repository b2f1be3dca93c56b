/*
 * Supplies a Boolean by reading the Resources from resourcesProvider and passing them to the
 * static AppModule.shouldUseFindMateFeature on every get(); nothing is cached here, so each call
 * reads the resources again.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BooleanFlagFactory implements Factory<Boolean> {
	private final Provider<Resources> resourcesProvider;

	public BooleanFlagFactory(final Provider<Resources> resourcesProvider) {
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public Boolean get() {
		return provideBooleanFlag();
	}

	/**
	 * A null result throws NullPointerException with the fixed message instead of being handed on,
	 * so callers never receive null to unbox.
	 */
	public Boolean provideBooleanFlag() {
		return checkNotNull(
				AppModule.shouldUseFindMateFeature(resourcesProvider
						.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Boolean> create(
			final Provider<Resources> resourcesProvider) {
		return new BooleanFlagFactory(resourcesProvider);
	}
}
