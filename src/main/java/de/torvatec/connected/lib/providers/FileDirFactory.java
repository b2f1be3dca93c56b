/*
 * Yields a File by passing the Context from contextProvider to the static
 * AppModule.getFilesDirectory each time get() runs; the Context is fetched anew on every call.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileDirFactory implements Factory<File> {
	private final Provider<Context> contextProvider;

	public FileDirFactory(final Provider<Context> contextProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public File get() {
		return provideFileDir();
	}

	/**
	 * A null directory is turned into a NullPointerException carrying the fixed message, so
	 * callers never see null.
	 */
	public File provideFileDir() {
		return checkNotNull(
				AppModule.getFilesDirectory(contextProvider
						.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<File> create(final Provider<Context> contextProvider) {
		return new FileDirFactory(contextProvider);
	}
}
