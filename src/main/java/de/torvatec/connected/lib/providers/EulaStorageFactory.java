/*
 * Supplies a TermsAcceptanceFactory by calling createTermsAcceptanceFactory on the stored
 * AppModule instance at each get(), throwing a NullPointerException if it returns null; create
 * wraps the constructor.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.eula.model.impl.TermsAcceptanceFactory;

public final class EulaStorageFactory implements Factory<TermsAcceptanceFactory> {
	private final AppModule module;

	@Override
	public TermsAcceptanceFactory get() {
		return Preconditions.checkNotNull(module.createTermsAcceptanceFactory(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public EulaStorageFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<TermsAcceptanceFactory> create(AppModule module) {
		return new EulaStorageFactory(module);
	}
}
