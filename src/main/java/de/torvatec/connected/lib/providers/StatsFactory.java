/*
 * Enum singleton returning the EventBus from the static AppModule.createEventBus() on each get();
 * a null return throws NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.d.EventBus;

public enum StatsFactory implements Factory<EventBus> {
	INSTANCE;

	@Override
	public EventBus get() {
		return checkNotNull(
				AppModule.createEventBus(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<EventBus> create() {
		return INSTANCE;
	}
}
