/*
 * Fills the three package-private dependencies of CdsMetaService (data hub, subscription container
 * and meta info factory) from providers passed in at construction. injectMembers sets all three
 * together, while each static helper sets just one field from the provider it is given.
 */
package de.torvatec.connected.lib.a4a.cds;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class CdsMetaService_MembersInjector implements MembersInjector<CdsMetaService> {
        private final Provider<ICdsDataHub> cdsDataHubProvider;

        private final Provider<CompositeSubscription> subscriptionsProvider;

        private final Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider;

        public CdsMetaService_MembersInjector(Provider<ICdsDataHub> cdsDataHubProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider) {
                // These assert checks only take effect when the JVM runs with assertions enabled;
                // otherwise a null provider is kept and fails later, on its first get call.
                assert cdsDataHubProvider != null;
                this.cdsDataHubProvider = cdsDataHubProvider;
                assert subscriptionsProvider != null;
                this.subscriptionsProvider = subscriptionsProvider;
                assert vehicleMetaInfoFactoryProvider != null;
                this.vehicleMetaInfoFactoryProvider = vehicleMetaInfoFactoryProvider;
        }

        public static MembersInjector<CdsMetaService> create(Provider<ICdsDataHub> cdsDataHubProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider) {
                return new CdsMetaService_MembersInjector(cdsDataHubProvider, subscriptionsProvider, vehicleMetaInfoFactoryProvider);
        }

        @Override
        public void injectMembers(CdsMetaService instance) {
                // A null instance is rejected up front, before any provider is asked for a value.
                if (instance == null) {
                        throw new NullPointerException("Cannot inject members into a null reference");
                }
            // Each call asks its provider again; whether the result is a shared or a new object is
            // up to the provider, not this class.
            instance.cdsDataHub = cdsDataHubProvider.get();
            instance.subscriptions = subscriptionsProvider.get();
            instance.vehicleMetaInfoFactory = vehicleMetaInfoFactoryProvider.get();
        }

        public static void injectCdsDataHub(CdsMetaService instance, Provider<ICdsDataHub> cdsDataHubProvider) {
           instance.cdsDataHub = cdsDataHubProvider.get();
        }

        public static void injectSubscriptions(CdsMetaService instance, Provider<CompositeSubscription> subscriptionsProvider) {
           instance.subscriptions = subscriptionsProvider.get();
        }

        public static void injectVehicleMetaInfoFactory(CdsMetaService instance, Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider) {
           instance.vehicleMetaInfoFactory = vehicleMetaInfoFactoryProvider.get();
        }
}
