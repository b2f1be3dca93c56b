/*
 * Supplies, as an Integer, the value that FindMateModule.getMinPositionDeltaInMeters reads. It
 * asks the Resources provider again on every get() rather than caching.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MinPositionDeltaFactory implements Factory<Integer> {
    private final FindMateModule module;

    private final Provider<Resources> resourcesProvider;

    public MinPositionDeltaFactory(FindMateModule module,
                                   Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Integer get() {
        // The module's int is autoboxed before checkNotNull, so no null can reach it. The resource
        // value is passed on without range checks, so zero and negative values pass too.
        return Preconditions.checkNotNull(
          module.getMinPositionDeltaInMeters(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(FindMateModule module,
                                      Provider<Resources> resourcesProvider) {
        return new MinPositionDeltaFactory(module, resourcesProvider);
    }
}
