/*
 * Supplies a Boolean by reading the Resources from resourcesProvider and passing them to the
 * static AppModule.hasTimeZone on every get(); no value is cached, so each call consults the
 * resources again.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BooleanResourceFactory implements Factory<Boolean> {
	private final Provider<Resources> resourcesProvider;

	public BooleanResourceFactory(final Provider<Resources> resourcesProvider) {
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public Boolean get() {
		return provideBooleanResource();
	}

	/**
	 * checkNotNull turns a null Boolean into a NullPointerException with the fixed message, so
	 * callers never receive null to unbox.
	 */
	public Boolean provideBooleanResource() {
		return checkNotNull(
				AppModule.hasTimeZone(resourcesProvider
						.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Boolean> create(
			final Provider<Resources> resourcesProvider) {
		return new BooleanResourceFactory(resourcesProvider);
	}
}
