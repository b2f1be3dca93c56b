/*
 * Enum singleton factory for a Boolean BehaviorRelay. Its one constant, INSTANCE, calls the static
 * AppModule.createBooleanState() on every get() and fails fast on null. create() just returns
 * INSTANCE.
 */
package de.torvatec.connected.lib.providers;

import com.jakewharton.rxrelay.BehaviorRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public enum BooleanOptionalFactory implements Factory<BehaviorRelay<Boolean>> {
	INSTANCE;

	@Override
	public BehaviorRelay<Boolean> get() {
		return Preconditions.checkNotNull(AppModule.createBooleanState(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<BehaviorRelay<Boolean>> create() {
		return INSTANCE;
	}
}
