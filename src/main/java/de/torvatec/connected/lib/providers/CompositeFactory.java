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

/**
 * Builds the AppStatePresenter through createSessionStore, an instance method of the held
 * AppModule. So the module object itself is a dependency here, unlike the factories that call
 * static methods.
 */
public final class CompositeFactory implements Factory<AppStatePresenter> {
	private final AppModule module;
	private final Provider<rx.subjects.Subject<Boolean, Boolean>> settingsProvider;
	private final Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> dataProvider;
	private final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> mapProvider;
	private final Provider<rx.Observable<LogoutReason>> eventsProvider;
	private final Provider<LoginService> statsProvider;
	private final Provider<AnalyticsTracker> configProvider;
	private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

	public CompositeFactory(final AppModule module,
							final Provider<rx.subjects.Subject<Boolean, Boolean>> settingsProvider,
							final Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> dataProvider,
							final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> mapProvider,
							final Provider<rx.Observable<LogoutReason>> eventsProvider,
							final Provider<LoginService> statsProvider,
							final Provider<AnalyticsTracker> configProvider,
							final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider) {
		// Each assert runs only when assertions are enabled. With them off, a null provider is
		// stored and fails only once get() dereferences it.
		assert module != null;
		this.module = module;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert dataProvider != null;
		this.dataProvider = dataProvider;
		assert mapProvider != null;
		this.mapProvider = mapProvider;
		assert eventsProvider != null;
		this.eventsProvider = eventsProvider;
		assert statsProvider != null;
		this.statsProvider = statsProvider;
		assert configProvider != null;
		this.configProvider = configProvider;
		assert schedulerProvider != null;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public AppStatePresenter get() {
		return provideComposite();
	}

	/**
	 * Java evaluates the providers left to right in argument order, and asks each one once per
	 * call. Nothing is cached, so every get() calls createSessionStore again. A null result throws
	 * NullPointerException.
	 */
	public AppStatePresenter provideComposite() {
		return checkNotNull(
				module.createSessionStore(settingsProvider.get(),
						dataProvider.get(), mapProvider.get(),
						eventsProvider.get(), statsProvider.get(),
						configProvider.get(), schedulerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AppStatePresenter> create(
			final AppModule module,
			final Provider<rx.subjects.Subject<Boolean, Boolean>> settingsProvider,
			final Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> dataProvider,
			final Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> mapProvider,
			final Provider<rx.Observable<LogoutReason>> eventsProvider,
			final Provider<LoginService> statsProvider,
			final Provider<AnalyticsTracker> configProvider,
			final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider) {
		return new CompositeFactory(module, settingsProvider, dataProvider,
				mapProvider, eventsProvider, statsProvider, configProvider,
				schedulerProvider);
	}
}
