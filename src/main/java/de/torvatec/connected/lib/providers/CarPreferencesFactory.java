/*
 * Supplies the ActionParamsFactory2 from CarModule.provideCarPreferences, which builds a new
 * ActionParamsFactory on each get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.ActionParamsFactory2;

public final class CarPreferencesFactory implements Factory {
    private final CarModule carModule;

    @Override
    public Object get() {
        return provideCarPreferencesStore();
    }

    public CarPreferencesFactory(CarModule carModule) {
        // This null check is active only when assertions are enabled.
        assert carModule != null;
        this.carModule = carModule;
    }

    public ActionParamsFactory2 provideCarPreferencesStore() {
        // The shown module never returns null here, but the check would throw NullPointerException
        // if it did.
        return Preconditions.checkNotNull(carModule.provideCarPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActionParamsFactory2> create(CarModule carModule) {
        return new CarPreferencesFactory(carModule);
    }
}
