/*
 * Sets the eleven dependency fields of a BCOOnboardOffboardSyncService from Dagger Provider
 * objects. The factory method create and the constructor take one Provider per field and keep it.
 * injectMembers then calls get() on each provider in turn and writes the result into the matching
 * field of the given service. Whether get() returns a shared object or a new one depends on how
 * each provider is bound. The static inject methods each set a single field from a provider passed
 * in, without needing an injector object.
 */
package de.torvatec.connected.lib.a4a.bco.services;

import com.jakewharton.rxrelay.Relay;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds one provider per injectable field and hands them out in injectMembers. It keeps no other
 * state, so one injector can fill any number of service objects.
 */
public final class BCOOnboardOffboardSyncService_MembersInjector
        implements MembersInjector<BCOOnboardOffboardSyncService> {
    private final Provider<CompositeSubscription> subscriptionProvider;

    private final Provider<ICdsNavigationService> cdsNavigationServiceProvider;

    private final Provider<CurrentTripStorage> currentTripStorageProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ITripProviderService> tripProviderServiceProvider;

    private final Provider<IA4AHelper> widgetHelperProvider;

    private final Provider<INavigationHelper> navigationHelperProvider;

    private final Provider<Geocoder2> addressFinderProvider;

    private final Provider<ITripCreationService> tripCreationServiceProvider;

    /**
     * Supplies the TripController that injectMembers writes into the field named
     * currentTripServiceScheduler. The field name and the type differ here, so match fields by
     * this pairing, not by name.
     */
    private final Provider<TripController> currentTripServiceSchedulerProvider;

    /**
     * Supplies the relay of SessionPhase values written to currentTripLifeCycle. Relay has the
     * same type for input and output, so the service can both push and observe phases on it.
     */
    private final Provider<Relay<SessionPhase, SessionPhase>> currentTripLifeCycleProvider;

    /**
     * Parameter order must match create and the field order, because every argument is a Provider
     * and the compiler cannot catch two providers of the same type being swapped.
     */
    public BCOOnboardOffboardSyncService_MembersInjector(
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<ICdsNavigationService> cdsNavigationServiceProvider,
            Provider<CurrentTripStorage> currentTripStorageProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<ITripProviderService> tripProviderServiceProvider,
            Provider<IA4AHelper> widgetHelperProvider,
            Provider<INavigationHelper> navigationHelperProvider,
            Provider<Geocoder2> addressFinderProvider,
            Provider<ITripCreationService> tripCreationServiceProvider,
            Provider<TripController> currentTripServiceSchedulerProvider,
            Provider<Relay<SessionPhase, SessionPhase>> currentTripLifeCycleProvider) {
        // These null checks run only when the JVM has assertions enabled. Without them, a null
        // provider is stored and the failure shows up later, as a NullPointerException when
        // injectMembers calls get() on it.
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert cdsNavigationServiceProvider != null;
        this.cdsNavigationServiceProvider = cdsNavigationServiceProvider;
        assert currentTripStorageProvider != null;
        this.currentTripStorageProvider = currentTripStorageProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert tripProviderServiceProvider != null;
        this.tripProviderServiceProvider = tripProviderServiceProvider;
        assert widgetHelperProvider != null;
        this.widgetHelperProvider = widgetHelperProvider;
        assert navigationHelperProvider != null;
        this.navigationHelperProvider = navigationHelperProvider;
        assert addressFinderProvider != null;
        this.addressFinderProvider = addressFinderProvider;
        assert tripCreationServiceProvider != null;
        this.tripCreationServiceProvider = tripCreationServiceProvider;
        assert currentTripServiceSchedulerProvider != null;
        this.currentTripServiceSchedulerProvider = currentTripServiceSchedulerProvider;
        assert currentTripLifeCycleProvider != null;
        this.currentTripLifeCycleProvider = currentTripLifeCycleProvider;
    }

    /**
     * Forwards its eleven providers unchanged to the constructor and returns the injector under
     * the MembersInjector interface, so callers depend only on that interface.
     */
    public static MembersInjector<BCOOnboardOffboardSyncService> create(
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<ICdsNavigationService> cdsNavigationServiceProvider,
            Provider<CurrentTripStorage> currentTripStorageProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<ITripProviderService> tripProviderServiceProvider,
            Provider<IA4AHelper> widgetHelperProvider,
            Provider<INavigationHelper> navigationHelperProvider,
            Provider<Geocoder2> addressFinderProvider,
            Provider<ITripCreationService> tripCreationServiceProvider,
            Provider<TripController> currentTripServiceSchedulerProvider,
            Provider<Relay<SessionPhase, SessionPhase>> currentTripLifeCycleProvider) {
        return new BCOOnboardOffboardSyncService_MembersInjector(subscriptionProvider,
                cdsNavigationServiceProvider,
                currentTripStorageProvider,
                schedulerProviderProvider,
                tripProviderServiceProvider,
                widgetHelperProvider,
                navigationHelperProvider,
                addressFinderProvider,
                tripCreationServiceProvider,
                currentTripServiceSchedulerProvider,
                currentTripLifeCycleProvider);
    }

    /**
     * Rejects a null service at once with a NullPointerException carrying a message, before any
     * provider is asked for a value.
     */
    @Override
    public void injectMembers(BCOOnboardOffboardSyncService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in declaration order. If one get() throws, the fields before it are
        // already set and the fields after it keep their old values, so the service is left partly
        // injected.
        instance.subscription = subscriptionProvider.get();
        instance.cdsNavigationService = cdsNavigationServiceProvider.get();
        instance.currentTripStorage = currentTripStorageProvider.get();
        instance.schedulerProvider = schedulerProviderProvider.get();
        instance.tripProviderService = tripProviderServiceProvider.get();
        instance.widgetHelper = widgetHelperProvider.get();
        instance.navigationHelper = navigationHelperProvider.get();
        instance.addressFinder = addressFinderProvider.get();
        instance.tripCreationService = tripCreationServiceProvider.get();
        instance.currentTripServiceScheduler = currentTripServiceSchedulerProvider.get();
        instance.currentTripLifeCycle = currentTripLifeCycleProvider.get();
    }

    /**
     * Sets only the subscription field, from the provider given, not from any injector's stored
     * one. There is no null check here, so a null instance fails with a plain NullPointerException
     * on the field write.
     */
    public static void injectSubscription(
            BCOOnboardOffboardSyncService instance,
            Provider<CompositeSubscription> subscriptionProvider) {
        instance.subscription = subscriptionProvider.get();
    }

    public static void injectCdsNavigationService(
            BCOOnboardOffboardSyncService instance,
            Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
        instance.cdsNavigationService = cdsNavigationServiceProvider.get();
    }

    public static void injectCurrentTripStorage(
            BCOOnboardOffboardSyncService instance,
            Provider<CurrentTripStorage> currentTripStorageProvider) {
        instance.currentTripStorage = currentTripStorageProvider.get();
    }

    public static void injectSchedulerProvider(
            BCOOnboardOffboardSyncService instance, Provider<SchedulerProvider> schedulerProviderProvider) {
        instance.schedulerProvider = schedulerProviderProvider.get();
    }

    public static void injectTripProviderService(
            BCOOnboardOffboardSyncService instance,
            Provider<ITripProviderService> tripProviderServiceProvider) {
        instance.tripProviderService = tripProviderServiceProvider.get();
    }

    public static void injectWidgetHelper(
            BCOOnboardOffboardSyncService instance, Provider<IA4AHelper> widgetHelperProvider) {
        instance.widgetHelper = widgetHelperProvider.get();
    }

    public static void injectNavigationHelper(
            BCOOnboardOffboardSyncService instance,
            Provider<INavigationHelper> navigationHelperProvider) {
        instance.navigationHelper = navigationHelperProvider.get();
    }

    public static void injectAddressFinder(
            BCOOnboardOffboardSyncService instance, Provider<Geocoder2> addressFinderProvider) {
        instance.addressFinder = addressFinderProvider.get();
    }

    public static void injectTripCreationService(
            BCOOnboardOffboardSyncService instance,
            Provider<ITripCreationService> tripCreationServiceProvider) {
        instance.tripCreationService = tripCreationServiceProvider.get();
    }

    /**
     * The TripController provider goes into the currentTripServiceScheduler field, the same
     * pairing that injectMembers uses.
     */
    public static void injectCurrentTripServiceScheduler(
            BCOOnboardOffboardSyncService instance,
            Provider<TripController> currentTripServiceSchedulerProvider) {
        instance.currentTripServiceScheduler = currentTripServiceSchedulerProvider.get();
    }

    /**
     * Takes the provider of the SessionPhase relay and stores whatever get() returns. This is the
     * last of the per-field setters and mirrors the last assignment in injectMembers.
     */
    public static void injectCurrentTripLifeCycle(
            BCOOnboardOffboardSyncService instance,
            Provider<Relay<SessionPhase, SessionPhase>> currentTripLifeCycleProvider) {
        instance.currentTripLifeCycle = currentTripLifeCycleProvider.get();
    }
}
