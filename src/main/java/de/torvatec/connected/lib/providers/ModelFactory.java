/*
 * Enum singleton that supplies a FuelEconomyConverter by calling the static
 * AppModule.createAnalyticsTracker() on every get() and throwing NullPointerException if it
 * returns null.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.fuel.FuelEconomyConverter;

public enum ModelFactory implements Factory<FuelEconomyConverter> {
	INSTANCE;

	@Override
	public FuelEconomyConverter get() {
		return checkNotNull(AppModule.createAnalyticsTracker(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<FuelEconomyConverter> create() {
		return INSTANCE;
	}
}
