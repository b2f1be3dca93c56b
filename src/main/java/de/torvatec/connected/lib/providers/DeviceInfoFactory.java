/*
 * Enum singleton that returns whatever AppModule.createLocaleStore() yields as HockeyAppCallbacks,
 * calling it afresh on every get() and rejecting null with a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppCallbacks;

public enum DeviceInfoFactory
		implements Factory<HockeyAppCallbacks> {
	INSTANCE;

	@Override
	public HockeyAppCallbacks get() {
		return checkNotNull(AppModule.createLocaleStore(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<HockeyAppCallbacks> create() {
		return INSTANCE;
	}
}
