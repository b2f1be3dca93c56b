/*
 * Supplies the trip view holder's distance formatter. The holder's constructor triggers injection
 * through the app component, and injectMembers takes a value from the provider and writes it into
 * the package-private field.
 */
package de.torvatec.connected.lib.trips.views;

import de.torvatec.connected.lib.distance.DistanceFormatter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripViewHolderMembersInjector
        implements MembersInjector<TripViewHolder> {

    private final Provider<DistanceFormatter> presenterProvider;

    public TripViewHolderMembersInjector(Provider<DistanceFormatter> presenterProvider) {
        // This check runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TripViewHolder> create(
            Provider<DistanceFormatter> presenterProvider) {
        return new TripViewHolderMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TripViewHolder instance) {
        // A null holder is rejected before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
