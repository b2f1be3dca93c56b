/*
 * Supplies a String relay from a held AppServiceModule, not AppModule; since this factory keeps no
 * relay itself, any sharing of the relay between consumers depends on the module or the binding.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

/**
 * createStringSubject is called on the AppServiceModule each time.
 */
public final class SourceFactory implements Factory<com.jakewharton.rxrelay.Relay<String, String>> {
	private final AppServiceModule module;

	public SourceFactory(final AppServiceModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public com.jakewharton.rxrelay.Relay<String, String> get() {
		return provideSource();
	}

	public com.jakewharton.rxrelay.Relay<String, String> provideSource() {
		// A null relay is rejected with NullPointerException and the fixed message.
		return checkNotNull(module.createStringSubject(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<com.jakewharton.rxrelay.Relay<String, String>> create(
			final AppServiceModule module) {
		return new SourceFactory(module);
	}
}
