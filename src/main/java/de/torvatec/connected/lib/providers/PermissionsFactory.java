/*
 * Provides a PermissionChecker from the static AppModule.createPermissionChecker, fed with the
 * Context that contextProvider returns at call time; every get() repeats both steps, so any reuse
 * of the checker is up to the module method or the binding.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.permissions.PermissionChecker;

public final class PermissionsFactory implements Factory<PermissionChecker> {
	private final Provider<Context> contextProvider;

	public PermissionsFactory(final Provider<Context> contextProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public PermissionChecker get() {
		return providePermissions();
	}

	/**
	 * A null checker throws NullPointerException rather than reaching callers.
	 */
	public PermissionChecker providePermissions() {
		return checkNotNull(
				AppModule.createPermissionChecker(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PermissionChecker> create(
			final Provider<Context> contextProvider) {
		return new PermissionsFactory(contextProvider);
	}
}
