/*
 * Enum singleton supplying the AppState subject from the static AppModule.createEventSubject() on
 * every get(); subscribers see the same stream only if that method or the binding reuses one
 * subject. Null throws NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.b.AppState;

public enum RxSubjectFactory
		implements Factory<rx.subjects.Subject<AppState, AppState>> {
	INSTANCE;

	@Override
	public rx.subjects.Subject<AppState, AppState> get() {
		return checkNotNull(AppModule
				.createEventSubject(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<rx.subjects.Subject<AppState, AppState>> create() {
		return INSTANCE;
	}
}
