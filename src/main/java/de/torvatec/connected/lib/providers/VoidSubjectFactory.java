/*
 * Enum singleton that returns the Void subject from the static AppModule.createVoidSubject() on
 * every get(), throwing NullPointerException if that method yields null.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public enum VoidSubjectFactory
		implements Factory<rx.subjects.Subject<Void, Void>> {
	INSTANCE;

	@Override
	public rx.subjects.Subject<Void, Void> get() {
		return checkNotNull(AppModule.createVoidSubject(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<rx.subjects.Subject<Void, Void>> create() {
		return INSTANCE;
	}
}
