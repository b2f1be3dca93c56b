/*
 * Enum singleton handing out the CalendarProvider returned by the static
 * AppModule.createTimeProvider(), called again on each get(); a null return throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;

public enum RegistryFactory implements Factory<CalendarProvider> {
	INSTANCE;

	@Override
	public CalendarProvider get() {
		return checkNotNull(
				AppModule.createTimeProvider(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<CalendarProvider> create() {
		return INSTANCE;
	}
}
