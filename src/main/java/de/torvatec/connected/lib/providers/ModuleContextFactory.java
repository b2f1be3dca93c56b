/*
 * Supplies a BluetoothStatus by calling createNetworkMonitor on a held AppModule instance with the
 * Context from contextProvider; both the Context fetch and the module call repeat on every get(),
 * so nothing is cached here.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.c.BluetoothStatus;

public final class ModuleContextFactory implements Factory<BluetoothStatus> {
	private final AppModule module;
	private final Provider<Context> contextProvider;

	public ModuleContextFactory(final AppModule module,
			final Provider<Context> contextProvider) {
		// Asserts only fire with assertions enabled; otherwise a null module shows up as a
		// NullPointerException on the first get().
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public BluetoothStatus get() {
		return provideModuleContext();
	}

	public BluetoothStatus provideModuleContext() {
		return checkNotNull(module.createNetworkMonitor(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<BluetoothStatus> create(
			final AppModule module, final Provider<Context> contextProvider) {
		return new ModuleContextFactory(module, contextProvider);
	}
}
