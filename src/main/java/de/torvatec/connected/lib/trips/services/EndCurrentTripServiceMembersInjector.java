/*
 * Sets EndCurrentTripService's TripController by calling get() on the provider for each injection.
 * The constructor assert checks the provider only when assertions are enabled, and a null service
 * throws NullPointerException.
 */
package de.torvatec.connected.lib.trips.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndCurrentTripServiceMembersInjector implements MembersInjector<EndCurrentTripService> {

    private final Provider<TripController> tripControllerProvider;

    public EndCurrentTripServiceMembersInjector(Provider<TripController> tripControllerProvider) {
        assert tripControllerProvider != null;
        this.tripControllerProvider = tripControllerProvider;
    }

    public static MembersInjector<EndCurrentTripService> create(Provider<TripController> tripControllerProvider) {
        return new EndCurrentTripServiceMembersInjector(tripControllerProvider);
    }

    @Override
    public void injectMembers(EndCurrentTripService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.tripController = tripControllerProvider.get();
    }

}
