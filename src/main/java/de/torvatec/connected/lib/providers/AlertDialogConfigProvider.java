/*
 * Dagger factory for AlertDialogConfigFactory; the module method takes no arguments, so the
 * factory needs no state and create() returns the enum constant.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

/**
 * One shared constant. Every get() calls AppModule.createAlertDialogConfigFactory afresh and
 * rejects null.
 */
public enum AlertDialogConfigProvider implements Factory<AlertDialogConfigFactory> {
	INSTANCE;

	@Override
	public AlertDialogConfigFactory get() {
		// checkNotNull turns a null result into a NullPointerException with this message.
		return checkNotNull(AppModule.createAlertDialogConfigFactory(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AlertDialogConfigFactory> create() {
		return INSTANCE;
	}
}
