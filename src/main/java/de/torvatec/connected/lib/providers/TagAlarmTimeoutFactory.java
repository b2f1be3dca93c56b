/*
 * Supplies the tag alarm timeout integer from resources via FindMateModule.getTagAlarmTimeoutInMs.
 * It re-reads the value on each get(), with no caching or unit conversion.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TagAlarmTimeoutFactory implements Factory<Integer> {
    private final FindMateModule module;

    private final Provider<Resources> resourcesProvider;

    public TagAlarmTimeoutFactory(FindMateModule module,
                                  Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Integer get() {
        // The int is autoboxed, so checkNotNull always passes. An unknown resource id throws
        // Resources.NotFoundException from getInteger instead.
        return Preconditions.checkNotNull(
          module.getTagAlarmTimeoutInMs(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(FindMateModule module,
                                      Provider<Resources> resourcesProvider) {
        return new TagAlarmTimeoutFactory(module, resourcesProvider);
    }
}
