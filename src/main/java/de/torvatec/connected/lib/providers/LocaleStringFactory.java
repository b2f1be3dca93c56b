/*
 * Provides a String by passing the LocaleSource from localeProvider to the static
 * AppModule.getLocaleString each time get() is called; the string is not cached, so later calls
 * reflect whatever the current LocaleSource yields.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.locale.LocaleSource;

public final class LocaleStringFactory implements Factory<String> {
	private final Provider<LocaleSource> localeProvider;

	public LocaleStringFactory(final Provider<LocaleSource> localeProvider) {
		assert localeProvider != null;
		this.localeProvider = localeProvider;
	}

	@Override
	public String get() {
		return provideLocaleString();
	}

	/**
	 * A null string is rejected with NullPointerException.
	 */
	public String provideLocaleString() {
		return checkNotNull(AppModule.getLocaleString(localeProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(
			final Provider<LocaleSource> localeProvider) {
		return new LocaleStringFactory(localeProvider);
	}
}
