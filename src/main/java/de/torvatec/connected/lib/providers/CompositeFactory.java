/*
 * Builds the AppStatePresenter by calling createSessionStore on a held AppModule instance with
 * seven values drawn from providers, among them subjects and relays for init, forced upgrade and
 * identity, the logout reasons stream, a LoginService, an AnalyticsTracker and a
 * CompositeSubscription. Each get() pulls every provider once and calls the module again, so
 * whether the presenter or its inputs are shared rests on how those providers are bound.
 * Construction only stores references; no provider is touched until get().
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.usersession.LogoutReason;

public final class CompositeFactory implements Factory<AppStatePresenter> {
	/**
	 * Kept as an instance rather than used statically because createSessionStore is an instance
	 * method, so whatever state the module holds takes part in every presenter built here.
	 */
	private final AppModule module;
	private final Provider<rx.subjects.Subject<Boolean, Boolean>> initSubjectProvider;
	private final Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> forcedUpgradeInfoSubjectProvider;
	private final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> identitySubjectProvider;
	private final Provider<rx.Observable<LogoutReason>> logoutReasonsProvider;
	private final Provider<LoginService> loginServiceProvider;
	private final Provider<AnalyticsTracker> analyticsTrackerProvider;
	private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

	public CompositeFactory(final AppModule module,
							final Provider<rx.subjects.Subject<Boolean, Boolean>> initSubjectProvider,
							final Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> forcedUpgradeInfoSubjectProvider,
							final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> identitySubjectProvider,
							final Provider<rx.Observable<LogoutReason>> logoutReasonsProvider,
							final Provider<LoginService> loginServiceProvider,
							final Provider<AnalyticsTracker> analyticsTrackerProvider,
							final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
		// Each assert only runs when assertions are enabled; otherwise a null argument is stored
		// and surfaces later as a NullPointerException when get() calls it.
		assert module != null;
		this.module = module;
		assert initSubjectProvider != null;
		this.initSubjectProvider = initSubjectProvider;
		assert forcedUpgradeInfoSubjectProvider != null;
		this.forcedUpgradeInfoSubjectProvider = forcedUpgradeInfoSubjectProvider;
		assert identitySubjectProvider != null;
		this.identitySubjectProvider = identitySubjectProvider;
		assert logoutReasonsProvider != null;
		this.logoutReasonsProvider = logoutReasonsProvider;
		assert loginServiceProvider != null;
		this.loginServiceProvider = loginServiceProvider;
		assert analyticsTrackerProvider != null;
		this.analyticsTrackerProvider = analyticsTrackerProvider;
		assert compositeSubscriptionProvider != null;
		this.compositeSubscriptionProvider = compositeSubscriptionProvider;
	}

	@Override
	public AppStatePresenter get() {
		return provideComposite();
	}

	/**
	 * Java evaluates the arguments left to right, so the providers are asked in field order, init
	 * subject first and subscription provider last; an exception from one stops the rest from
	 * being asked. A null presenter throws NullPointerException with the fixed message.
	 */
	public AppStatePresenter provideComposite() {
		return checkNotNull(
				module.createSessionStore(initSubjectProvider.get(),
						forcedUpgradeInfoSubjectProvider.get(), identitySubjectProvider.get(),
						logoutReasonsProvider.get(), loginServiceProvider.get(),
						analyticsTrackerProvider.get(), compositeSubscriptionProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point equivalent to the constructor; it adds no checks and returns a new
	 * factory per call, so two calls with the same providers give independent factories that still
	 * share those providers.
	 */
	public static Factory<AppStatePresenter> create(
			final AppModule module,
			final Provider<rx.subjects.Subject<Boolean, Boolean>> initSubjectProvider,
			final Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> forcedUpgradeInfoSubjectProvider,
			final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> identitySubjectProvider,
			final Provider<rx.Observable<LogoutReason>> logoutReasonsProvider,
			final Provider<LoginService> loginServiceProvider,
			final Provider<AnalyticsTracker> analyticsTrackerProvider,
			final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
		return new CompositeFactory(module, initSubjectProvider, forcedUpgradeInfoSubjectProvider,
				identitySubjectProvider, logoutReasonsProvider, loginServiceProvider, analyticsTrackerProvider,
				compositeSubscriptionProvider);
	}
}
