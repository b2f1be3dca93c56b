/*
 * Builds a DistanceFormatter through the static AppModule.createUserStore from a Context, a
 * LocaleSource and a PreferenceStore. Every get() pulls all three providers once, in that order,
 * and calls the module method again, so this factory caches nothing and any reuse of the formatter
 * depends on how it is bound.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.distance.DistanceFormatter;

public final class JourneyRepositoryFactory
		implements Factory<DistanceFormatter> {
	private final Provider<Context> contextProvider;
	private final Provider<LocaleSource> localeProvider;
	private final Provider<PreferenceStore> preferencesProvider;

	public JourneyRepositoryFactory(
			final Provider<Context> contextProvider,
			final Provider<LocaleSource> localeProvider,
			final Provider<PreferenceStore> preferencesProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert localeProvider != null;
		this.localeProvider = localeProvider;
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public DistanceFormatter get() {
		return provideJourneyRepository();
	}

	/**
	 * Arguments are evaluated left to right, so an exception from the context provider leaves the
	 * locale and preference providers untouched; a null formatter throws NullPointerException.
	 */
	public DistanceFormatter provideJourneyRepository() {
		return checkNotNull(
				AppModule.createUserStore(contextProvider.get(),
						localeProvider.get(), preferencesProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DistanceFormatter> create(
			final Provider<Context> contextProvider,
			final Provider<LocaleSource> localeProvider,
			final Provider<PreferenceStore> preferencesProvider) {
		return new JourneyRepositoryFactory(contextProvider, localeProvider,
				preferencesProvider);
	}
}
