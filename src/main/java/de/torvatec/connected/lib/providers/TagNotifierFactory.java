/*
 * Supplies a TagNotifier2 built by FindMateModule.provideTagNotifier from three provided inputs: a
 * Context, Resources and a NotificationSender. The module wraps them in a new TagNotifier, so
 * every get() yields a separate notifier even when the inputs are shared.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.find_mate.settings.TagNotifier2;
import javax.inject.Provider;

public final class TagNotifierFactory implements Factory<TagNotifier2> {
    private final FindMateModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Holds the NotificationSender that the module receives under the parameter name
     * notificationHelper.
     */
    private final Provider<NotificationSender> notificationHelperProvider;

    public TagNotifierFactory(FindMateModule module,
                              Provider<Context> contextProvider,
                              Provider<Resources> resourcesProvider,
                              Provider<NotificationSender> notificationHelperProvider) {
        // The null checks depend on assertions being enabled; when they are disabled, a null
        // provider fails later inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert notificationHelperProvider != null;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    @Override
    public TagNotifier2 get() {
        // Providers are read in the order Context, Resources, NotificationSender. A null result
        // becomes a NullPointerException with the message.
        return Preconditions.checkNotNull(
          module.provideTagNotifier(contextProvider.get(), resourcesProvider.get(), notificationHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, returning the Factory type.
     */
    public static Factory<TagNotifier2> create(FindMateModule module,
                                           Provider<Context> contextProvider,
                                           Provider<Resources> resourcesProvider,
                                           Provider<NotificationSender> notificationHelperProvider) {
        return new TagNotifierFactory(module, contextProvider, resourcesProvider, notificationHelperProvider);
    }
}
