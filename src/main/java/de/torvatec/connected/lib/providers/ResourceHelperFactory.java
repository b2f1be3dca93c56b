/*
 * Produces a NotificationSender by calling createDisplayHelper on the held AppModule instance,
 * with a Context and Resources from their providers. The module reference is fixed for the
 * factory's life. The Context and then the Resources are fetched again on every get(), before the
 * module method runs.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import javax.inject.Provider;

public final class ResourceHelperFactory implements Factory<NotificationSender> {
    /**
     * Needed because createDisplayHelper is invoked on an instance instead of statically.
     */
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Resources> resourcesProvider;

    @Override
    public NotificationSender get() {
        return provideResourceHelper();
    }

    public ResourceHelperFactory(AppModule module, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public NotificationSender provideResourceHelper() {
        // checkNotNull throws NullPointerException with the message below if createDisplayHelper
        // returns null.
        return Preconditions.checkNotNull(module.createDisplayHelper(contextProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationSender> create(AppModule module, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        return new ResourceHelperFactory(module, contextProvider, resourcesProvider);
    }
}
