/*
 * Enum singleton whose get() calls the static AppModule.createClock() each time, returns the
 * result as a DurationSplitter and rejects null; create() returns INSTANCE.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.formatting.DurationSplitter;

public enum ProfileProviderFactory implements Factory<DurationSplitter> {
	INSTANCE;

	@Override
	public DurationSplitter get() {
		return Preconditions.checkNotNull(AppModule.createClock(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DurationSplitter> create() {
		return INSTANCE;
	}
}
