package de.torvatec.connected.lib.providers;

import com.a.b.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Single stateless instance over the static AppModule.createBooleanState. A null result throws
 * NullPointerException.
 */
public enum BooleanOptionalFactory implements Factory<a_2<Boolean>> {
	INSTANCE;

	@Override
	public a_2<Boolean> get() {
		return Preconditions.checkNotNull(AppModule.createBooleanState(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<a_2<Boolean>> create() {
		return INSTANCE;
	}
}
