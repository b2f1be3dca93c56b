/*
 * Dagger members injector that fills the six package-private dependency fields of
 * TelemetryIntentService from Providers. An instance is built through create or the constructor
 * with one Provider per field, in a fixed order. injectMembers then reads each Provider once and
 * assigns the result to the matching field. Whether two injections share the same dependency
 * instance depends on how each Provider is scoped; this class calls get() anew on every injection.
 */
package de.torvatec.connected.lib.telemetry.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.apis.gateway.IPublicMapGatewayApi;
import de.torvatec.connected.lib.telemetry.RecordConverter;
import de.torvatec.connected.lib.telemetry.events.EventBuffer;
import de.torvatec.connected.lib.telemetry.events.EventFactory;
import de.torvatec.connected.lib.telemetry.location.LastLocationStore;
import de.torvatec.connected.lib.usersession.UserSession;

import javax.inject.Provider;

public final class TelemetryIntentService_MembersInjector implements MembersInjector<TelemetryIntentService>
{
    /**
     * One Provider is kept per injected field. The parameter order in the constructor and in
     * create must match these fields.
     */
    private final Provider<IPublicMapGatewayApi> gatewayApiProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<EventFactory> eventFactoryProvider;

    private final Provider<RecordConverter> batchBuilderProvider;

    private final Provider<EventBuffer> queueProvider;

    private final Provider<LastLocationStore> locationStoreProvider;

    /**
     * The null checks are plain asserts, so they run only when JVM assertions are enabled.
     * Otherwise a null Provider is accepted here and fails later, in injectMembers.
     */
    public TelemetryIntentService_MembersInjector(
            Provider<IPublicMapGatewayApi> gatewayApiProvider,
            Provider<UserSession> userSessionProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<RecordConverter> batchBuilderProvider,
            Provider<EventBuffer> queueProvider,
            Provider<LastLocationStore> locationStoreProvider) {
        assert gatewayApiProvider != null;
        this.gatewayApiProvider = gatewayApiProvider;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert eventFactoryProvider != null;
        this.eventFactoryProvider = eventFactoryProvider;
        assert batchBuilderProvider != null;
        this.batchBuilderProvider = batchBuilderProvider;
        assert queueProvider != null;
        this.queueProvider = queueProvider;
        assert locationStoreProvider != null;
        this.locationStoreProvider = locationStoreProvider;
    }

    /**
     * Static factory taking the same arguments, in the same order, as the constructor.
     */
    public static MembersInjector<TelemetryIntentService> create(
            Provider<IPublicMapGatewayApi> gatewayApiProvider,
            Provider<UserSession> userSessionProvider,
            Provider<EventFactory> eventFactoryProvider,
            Provider<RecordConverter> batchBuilderProvider,
            Provider<EventBuffer> queueProvider,
            Provider<LastLocationStore> locationStoreProvider) {
        return new TelemetryIntentService_MembersInjector(
                gatewayApiProvider,
                userSessionProvider,
                eventFactoryProvider,
                batchBuilderProvider,
                queueProvider,
                locationStoreProvider);
    }

    @Override
    public void injectMembers(TelemetryIntentService instance)
    {
        // A null instance is rejected with an explicit NullPointerException before any Provider is
        // called.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are called in field order. If one throws, the fields before it are already
        // assigned and the rest stay unset.
        instance.gatewayApi = gatewayApiProvider.get();
        instance.userSession = userSessionProvider.get();
        instance.eventFactory = eventFactoryProvider.get();
        instance.batchBuilder = batchBuilderProvider.get();
        instance.queue = queueProvider.get();
        instance.locationStore = locationStoreProvider.get();
    }

}
