/*
 * Enum singleton exposing ConnectedApplication from the static AppModule.getAppInstance(), read on
 * every get(); a null return throws NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.ConnectedApplication;

public enum LibraryFactory implements Factory<ConnectedApplication> {
	INSTANCE;

	@Override
	public ConnectedApplication get() {
		return checkNotNull(
				AppModule.getAppInstance(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ConnectedApplication> create() {
		return INSTANCE;
	}
}
