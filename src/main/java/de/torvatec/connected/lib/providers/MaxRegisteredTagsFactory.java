/*
 * Supplies the configured maximum number of registered tags as an Integer. It reads the value
 * through FindMateModule.getMaxRegisteredTags from the provided Resources on every get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MaxRegisteredTagsFactory implements Factory<Integer> {
    private final FindMateModule module;

    private final Provider<Resources> resourcesProvider;

    public MaxRegisteredTagsFactory(FindMateModule module,
                                    Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Integer get() {
        // getMaxRegisteredTags returns an int that is autoboxed here, so the null check can never
        // fail. A missing resource instead throws Resources.NotFoundException.
        return Preconditions.checkNotNull(
          module.getMaxRegisteredTags(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(FindMateModule module,
                                      Provider<Resources> resourcesProvider) {
        return new MaxRegisteredTagsFactory(module, resourcesProvider);
    }
}
