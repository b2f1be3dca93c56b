package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import app.injection.b_2;
import app.injection.d_2;
import e.a.a_2;

/**
 * Supplies the minimum position delta in meters as a boxed Integer, reading Resources on each
 * get(). Nothing here bounds or caches the value.
 */
public final class MinPositionDeltaFactory implements b_2<Integer> {
    private final FindMateModule module;

    private final a_2<Resources> resourcesProvider;

    public MinPositionDeltaFactory(FindMateModule module,
                                   a_2<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Integer get() {
        return d_2.a(
          module.getMinPositionDeltaInMeters(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<Integer> create(FindMateModule module,
                                      a_2<Resources> resourcesProvider) {
        return new MinPositionDeltaFactory(module, resourcesProvider);
    }
}
