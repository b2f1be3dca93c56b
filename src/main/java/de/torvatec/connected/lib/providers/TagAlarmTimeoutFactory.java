package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import app.injection.b_2;
import app.injection.d_2;
import e.a.a_2;

/**
 * Exposes the alarm timeout resource, in milliseconds, as a boxed Integer. The resource is read
 * again on every get() and is not cached here.
 */
public final class TagAlarmTimeoutFactory implements b_2<Integer> {
    private final FindMateModule module;

    private final a_2<Resources> resourcesProvider;

    public TagAlarmTimeoutFactory(FindMateModule module,
                                  a_2<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Integer get() {
        return d_2.a(
          module.getTagAlarmTimeoutInMs(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<Integer> create(FindMateModule module,
                                      a_2<Resources> resourcesProvider) {
        return new TagAlarmTimeoutFactory(module, resourcesProvider);
    }
}
