package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

/**
 * The field named sourceProvider holds an AppServiceModule instance, not a Provider.
 * createStringSubject is called on it each time.
 */
public final class SourceFactory implements Factory<com.jakewharton.rxrelay.Relay<String, String>> {
	private final AppServiceModule sourceProvider;

	public SourceFactory(final AppServiceModule sourceProvider) {
		assert sourceProvider != null;
		this.sourceProvider = sourceProvider;
	}

	@Override
	public com.jakewharton.rxrelay.Relay<String, String> get() {
		return provideSource();
	}

	public com.jakewharton.rxrelay.Relay<String, String> provideSource() {
		// A null result throws NullPointerException with this message.
		return checkNotNull(sourceProvider.createStringSubject(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<com.jakewharton.rxrelay.Relay<String, String>> create(
			final AppServiceModule sourceProvider) {
		return new SourceFactory(sourceProvider);
	}
}
