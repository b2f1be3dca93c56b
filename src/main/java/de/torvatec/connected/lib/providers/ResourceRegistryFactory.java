/*
 * Enum singleton that returns the HandlerProvider built by the static AppModule.createCarStore()
 * each time get() is called, throwing NullPointerException if that method returns null.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;

public enum ResourceRegistryFactory
		implements Factory<HandlerProvider> {
	INSTANCE;

	@Override
	public HandlerProvider get() {
		return checkNotNull(AppModule.createCarStore(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<HandlerProvider> create() {
		return INSTANCE;
	}
}
