package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

/**
 * One shared constant. Each get() calls AppModule.createSubscriptions again, with no caching.
 */
public enum RxBusFactory
		implements Factory<rx.i.b_2> {
	INSTANCE;

	@Override
	public rx.i.b_2 get() {
		return checkNotNull(AppModule
				.createSubscriptions(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<rx.i.b_2> create() {
		return INSTANCE;
	}
}
