/*
 * Enum singleton returning the Singleton relay from the static AppModule.createIdentitySubject()
 * on every get(); consumers share one relay only if that method or the surrounding binding caches
 * it. Null throws NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.singleton.Singleton;

public enum RelayFactory
		implements Factory<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> {
	INSTANCE;

	@Override
	public com.jakewharton.rxrelay.Relay<Singleton, Singleton> get() {
		return checkNotNull(
				AppModule.createIdentitySubject(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> create() {
		return INSTANCE;
	}
}
