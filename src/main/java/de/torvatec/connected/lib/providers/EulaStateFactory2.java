/*
 * Supplies a TermsAcceptanceApi by calling AppModule.createEulaService with values from seven
 * providers. The constructor stores the module and the providers. get() reads each provider in
 * field order and delegates, and a null result becomes a NullPointerException. create is a static
 * alias for the constructor, and nothing is cached, so each get() repeats the whole call.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.eula.model.impl.TermsAcceptanceFactory;
import de.torvatec.connected.lib.eula.acceptance.TermsAcceptanceApi;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.usersession.UserSession;

public final class EulaStateFactory2 implements Factory<TermsAcceptanceApi> {
	private final AppModule module;

	private final Provider<IGatewayApi> gatewayApiProvider;

	private final Provider<EulaStore> eulaStoreProvider;

	private final Provider<TermsAcceptanceFactory> termsAcceptanceFactoryProvider;

	private final Provider<ConnectedApplication> appProvider;

	private final Provider<UserSession> sessionProvider;

	/**
	 * Both locale providers are Provider<String>, so swapping them at a constructor or create call
	 * site still compiles; the active-account one must come before the user one.
	 */
	private final Provider<String> activeAccountLocaleProvider;

	private final Provider<String> userLocaleProvider;

	public EulaStateFactory2(AppModule module,
			Provider<IGatewayApi> gatewayApiProvider,
			Provider<EulaStore> eulaStoreProvider,
			Provider<TermsAcceptanceFactory> termsAcceptanceFactoryProvider,
			Provider<ConnectedApplication> appProvider,
			Provider<UserSession> sessionProvider,
			Provider<String> activeAccountLocaleProvider, Provider<String> userLocaleProvider) {
		// Assertions are checked only when enabled; otherwise a null provider surfaces at the
		// first get().
		assert module != null;
		this.module = module;
		assert gatewayApiProvider != null;
		this.gatewayApiProvider = gatewayApiProvider;
		assert eulaStoreProvider != null;
		this.eulaStoreProvider = eulaStoreProvider;
		assert termsAcceptanceFactoryProvider != null;
		this.termsAcceptanceFactoryProvider = termsAcceptanceFactoryProvider;
		assert appProvider != null;
		this.appProvider = appProvider;
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert activeAccountLocaleProvider != null;
		this.activeAccountLocaleProvider = activeAccountLocaleProvider;
		assert userLocaleProvider != null;
		this.userLocaleProvider = userLocaleProvider;
	}

	/**
	 * Arguments are evaluated left to right, so the two locale strings are read last, after the
	 * gateway, store, factory, application and session.
	 */
	@Override
	public TermsAcceptanceApi get() {
		return Preconditions
				.checkNotNull(
						module.createEulaService(gatewayApiProvider.get(),
								eulaStoreProvider.get(), termsAcceptanceFactoryProvider.get(),
								appProvider.get(), sessionProvider.get(),
								activeAccountLocaleProvider.get(), userLocaleProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Forwards all arguments in the same order; the two String providers need the same care as in
	 * the constructor.
	 */
	public static Factory<TermsAcceptanceApi> create(AppModule module,
			Provider<IGatewayApi> gatewayApiProvider,
			Provider<EulaStore> eulaStoreProvider,
			Provider<TermsAcceptanceFactory> termsAcceptanceFactoryProvider,
			Provider<ConnectedApplication> appProvider,
			Provider<UserSession> sessionProvider,
			Provider<String> activeAccountLocaleProvider, Provider<String> userLocaleProvider) {
		return new EulaStateFactory2(module, gatewayApiProvider, eulaStoreProvider,
				termsAcceptanceFactoryProvider, appProvider, sessionProvider,
				activeAccountLocaleProvider, userLocaleProvider);
	}
}
