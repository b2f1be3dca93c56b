/*
 * Enum singleton returning the CompositeSubscription from the static
 * AppModule.createSubscriptions() on every get(); whether callers share it depends on that method
 * or the binding. Null throws NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public enum RxBusFactory
		implements Factory<rx.subscriptions.CompositeSubscription> {
	INSTANCE;

	@Override
	public rx.subscriptions.CompositeSubscription get() {
		return checkNotNull(AppModule
				.createSubscriptions(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<rx.subscriptions.CompositeSubscription> create() {
		return INSTANCE;
	}
}
