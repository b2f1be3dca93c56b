/*
 * Produces a LoginStatus by handing a Singleton relay, a LoginState relay and a UserSession, each
 * pulled from its provider, to the static AppModule.createRouteCache. The factory keeps only the
 * three providers and calls the module method again on every get(), so any sharing of the result
 * or of the relays comes from the provider bindings, not from this class.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.e.LoginState;
import de.torvatec.connected.lib.usersession.UserSession;

public final class EventFactory implements Factory<LoginStatus> {
	private final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> identitySubjectProvider;
	private final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> activeSubjectProvider;
	private final Provider<UserSession> userSessionProvider;

	public EventFactory(
			final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> identitySubjectProvider,
			final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> activeSubjectProvider,
			final Provider<UserSession> userSessionProvider) {
		// These asserts are skipped unless assertions are enabled, so a null provider can be
		// stored and fail only on the first get().
		assert identitySubjectProvider != null;
		this.identitySubjectProvider = identitySubjectProvider;
		assert activeSubjectProvider != null;
		this.activeSubjectProvider = activeSubjectProvider;
		assert userSessionProvider != null;
		this.userSessionProvider = userSessionProvider;
	}

	@Override
	public LoginStatus get() {
		return provideEvent();
	}

	public LoginStatus provideEvent() {
		// Providers are asked in argument order, once per get(). A null result throws
		// NullPointerException.
		return checkNotNull(AppModule.createRouteCache(identitySubjectProvider.get(),
				activeSubjectProvider.get(), userSessionProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Returns a new factory on each call; it does no more than the public constructor.
	 */
	public static Factory<LoginStatus> create(
			final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> identitySubjectProvider,
			final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> activeSubjectProvider,
			final Provider<UserSession> userSessionProvider) {
		return new EventFactory(identitySubjectProvider, activeSubjectProvider, userSessionProvider);
	}
}
