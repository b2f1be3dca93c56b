package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.find_mate.settings.TagNotifier2;
import e.a.a_2;

/**
 * Each get() fetches Context, Resources and NotificationSender, and FindMateModule wraps them in a
 * new TagNotifier.
 */
public final class TagNotifierFactory implements b_2<TagNotifier2> {
    private final FindMateModule module;

    private final a_2<Context> contextProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<NotificationSender> notificationHelperProvider;

    public TagNotifierFactory(FindMateModule module,
                              a_2<Context> contextProvider,
                              a_2<Resources> resourcesProvider,
                              a_2<NotificationSender> notificationHelperProvider) {
        // These asserts only check when assertions are enabled. Otherwise a null provider throws
        // NullPointerException when get() first calls it.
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
        return d_2.a(
          module.provideTagNotifier(contextProvider.get(), resourcesProvider.get(), notificationHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<TagNotifier2> create(FindMateModule module,
                                           a_2<Context> contextProvider,
                                           a_2<Resources> resourcesProvider,
                                           a_2<NotificationSender> notificationHelperProvider) {
        return new TagNotifierFactory(module, contextProvider, resourcesProvider, notificationHelperProvider);
    }
}
