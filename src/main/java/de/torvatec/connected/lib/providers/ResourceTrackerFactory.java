/*
 * Enum singleton supplying a TimeProvider from the static AppModule.createMapStore(), called anew
 * on every get(); a null result throws NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.time.TimeProvider;

public enum ResourceTrackerFactory implements Factory<TimeProvider> {
	INSTANCE;

	@Override
	public TimeProvider get() {
		return checkNotNull(AppModule.createMapStore(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<TimeProvider> create() {
		return INSTANCE;
	}
}
