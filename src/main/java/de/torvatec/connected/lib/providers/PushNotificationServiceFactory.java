/*
 * Produces a ServiceLifecycle by reading the context and login-status providers on each get() and
 * passing them to PushNotificationModule.providePushService, which builds a new controller every
 * time. The result is null-checked with a fixed message.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.push_notifications.services.ServiceLifecycle;

public final class PushNotificationServiceFactory implements dagger.internal.Factory<ServiceLifecycle> {
    private final PushNotificationModule pushModule;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<LoginStatus> loginStatusProvider;

    /**
     * The asserts run only with assertions enabled; otherwise a null provider is stored and fails
     * when get() reads it.
     */
    public PushNotificationServiceFactory(PushNotificationModule pushModule, javax.inject.Provider<Context> context, javax.inject.Provider<LoginStatus> loginStatusProvider) {
        assert pushModule != null;
        this.pushModule = pushModule;
        assert context != null;
        this.context = context;
        assert loginStatusProvider != null;
        this.loginStatusProvider = loginStatusProvider;
    }

    @Override
    public ServiceLifecycle get() {
        return providePushService();
    }

    public ServiceLifecycle providePushService() {
        return dagger.internal.Preconditions.checkNotNull(pushModule.providePushService(context.get(), loginStatusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alias for the constructor that returns the Factory-typed instance with the same
     * argument order.
     */
    public static dagger.internal.Factory<ServiceLifecycle> create(PushNotificationModule pushModule, javax.inject.Provider<Context> context, javax.inject.Provider<LoginStatus> loginStatusProvider) {

        return new PushNotificationServiceFactory(pushModule, context, loginStatusProvider);
    }
}
