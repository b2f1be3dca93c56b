/*
 * Enum singleton factory for a LoginState Relay. Each get() calls the static
 * AppModule.createDeviceSubject() and rejects null. create() returns the single INSTANCE constant,
 * so this factory holds no state.
 */
package de.torvatec.connected.lib.providers;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.e.LoginState;

public enum SettingsObservableFactory implements
		Factory<Relay<LoginState, LoginState>> {
	INSTANCE;

	@Override
	public Relay<LoginState, LoginState> get() {
		return Preconditions.checkNotNull(AppModule.createDeviceSubject(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Relay<LoginState, LoginState>> create() {
		return INSTANCE;
	}
}
