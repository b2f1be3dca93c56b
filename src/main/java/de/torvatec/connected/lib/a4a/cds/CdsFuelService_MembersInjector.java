/*
 * Fills the three package-private dependencies of CdsFuelService (data hub, subscription container
 * and fuel info factory) from providers passed in at construction. injectMembers sets all three at
 * once, while each static helper sets one field from the provider it is given.
 */
package de.torvatec.connected.lib.a4a.cds;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class CdsFuelService_MembersInjector implements MembersInjector<CdsFuelService> {
        private final Provider<ICdsDataHub> cdsDataHubProvider;

        private final Provider<CompositeSubscription> subscriptionsProvider;

        private final Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider;

        public CdsFuelService_MembersInjector(Provider<ICdsDataHub> cdsDataHubProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider) {
                // These assert checks only run when the JVM has assertions enabled; otherwise a
                // null provider is stored and fails later, when get is called on it.
                assert cdsDataHubProvider != null;
                this.cdsDataHubProvider = cdsDataHubProvider;
                assert subscriptionsProvider != null;
                this.subscriptionsProvider = subscriptionsProvider;
                assert vehicleFuelInfoFactoryProvider != null;
                this.vehicleFuelInfoFactoryProvider = vehicleFuelInfoFactoryProvider;
        }

        public static MembersInjector<CdsFuelService> create(Provider<ICdsDataHub> cdsDataHubProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider) {
                return new CdsFuelService_MembersInjector(cdsDataHubProvider, subscriptionsProvider, vehicleFuelInfoFactoryProvider);
        }

        @Override
        public void injectMembers(CdsFuelService instance) {
                // A null instance is rejected before any field is touched, so no provider is
                // queried in that case.
                if (instance == null) {
                        throw new NullPointerException("Cannot inject members into a null reference");
                }
            // Each call asks its provider again; whether that yields a shared or a fresh object
            // depends on the provider, not on this class.
            instance.cdsDataHub = cdsDataHubProvider.get();
            instance.subscriptions = subscriptionsProvider.get();
            instance.vehicleFuelInfoFactory = vehicleFuelInfoFactoryProvider.get();
        }

        public static void injectCdsDataHub(CdsFuelService instance, Provider<ICdsDataHub> cdsDataHubProvider) {
           instance.cdsDataHub = cdsDataHubProvider.get();
        }

        public static void injectSubscriptions(CdsFuelService instance, Provider<CompositeSubscription> subscriptionsProvider) {
           instance.subscriptions = subscriptionsProvider.get();
        }

        public static void injectVehicleFuelInfoFactory(CdsFuelService instance, Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider) {
           instance.vehicleFuelInfoFactory = vehicleFuelInfoFactoryProvider.get();
        }
}
