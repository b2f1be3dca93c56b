package de.torvatec.connected.lib.providers;

import com.a.b.d_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.e.LoginState;

/**
 * Single stateless instance. Each get() calls the static AppModule.createDeviceSubject again and
 * rejects a null result.
 */
public enum SettingsObservableFactory implements
		Factory<d_2<LoginState, LoginState>> {
	INSTANCE;

	@Override
	public d_2<LoginState, LoginState> get() {
		return Preconditions.checkNotNull(AppModule.createDeviceSubject(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<d_2<LoginState, LoginState>> create() {
		return INSTANCE;
	}
}
