package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import app.injection.b_2;
import app.injection.d_2;
import e.a.a_2;

/**
 * Reads the maximum registered tag count from resources on every get() and boxes it as an Integer.
 * A missing resource makes get() throw.
 */
public final class MaxRegisteredTagsFactory implements b_2<Integer> {
    private final FindMateModule module;

    private final a_2<Resources> resourcesProvider;

    public MaxRegisteredTagsFactory(FindMateModule module,
                                    a_2<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Integer get() {
        return d_2.a(
          module.getMaxRegisteredTags(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<Integer> create(FindMateModule module,
                                      a_2<Resources> resourcesProvider) {
        return new MaxRegisteredTagsFactory(module, resourcesProvider);
    }
}
