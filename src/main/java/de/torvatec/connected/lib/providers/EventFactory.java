package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.e.LoginState;
import de.torvatec.connected.lib.usersession.UserSession;

/**
 * Builds the LoginStatus through AppModule.createLoginStatus. It takes the two providers typed on
 * Singleton and SessionEvent, plus a UserSession.
 */
public final class EventFactory implements Factory<LoginStatus> {
	private final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> mapProvider;
	private final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> mapEventProvider;
	private final Provider<UserSession> statsProvider;

	public EventFactory(
			final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> mapProvider,
			final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> mapEventProvider,
			final Provider<UserSession> statsProvider) {
		assert mapProvider != null;
		this.mapProvider = mapProvider;
		assert mapEventProvider != null;
		this.mapEventProvider = mapEventProvider;
		assert statsProvider != null;
		this.statsProvider = statsProvider;
	}

	@Override
	public LoginStatus get() {
		return provideEvent();
	}

	public LoginStatus provideEvent() {
		// Providers are asked in argument order, once per get(). The field named statsProvider
		// supplies the UserSession. A null result throws NullPointerException.
		return checkNotNull(AppModule.createRouteCache(mapProvider.get(),
				mapEventProvider.get(), statsProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LoginStatus> create(
			final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> mapProvider,
			final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> mapEventProvider,
			final Provider<UserSession> statsProvider) {
		return new EventFactory(mapProvider, mapEventProvider, statsProvider);
	}
}
