package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.push_notifications.services.ServiceLifecycle;

/**
 * Reads Context and LoginStatus from their providers each time a value is requested, not when the
 * factory is constructed.
 */
public final class PushNotificationServiceFactory implements d.a.b_2<ServiceLifecycle> {
    private final PushNotificationModule pushModule;
    private final e.a.a_2<Context> context;
    private final e.a.a_2<LoginStatus> settings;

    public PushNotificationServiceFactory(PushNotificationModule pushModule, e.a.a_2<Context> context, e.a.a_2<LoginStatus> settings) {
        // Checked only with assertions enabled; otherwise a null provider fails on the first
        // get().
        assert pushModule != null;
        this.pushModule = pushModule;
        assert context != null;
        this.context = context;
        assert settings != null;
        this.settings = settings;
    }

    @Override
    public ServiceLifecycle get() {
        return providePushService();
    }

    public ServiceLifecycle providePushService() {
        // Each call yields a new ServiceLifecycleController, because the module constructs one per
        // call.
        return d.a.d_2.a(pushModule.providePushService(context.get(), settings.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<ServiceLifecycle> create(PushNotificationModule pushModule, e.a.a_2<Context> context, e.a.a_2<LoginStatus> settings) {

        return new PushNotificationServiceFactory(pushModule, context, settings);
    }
}
