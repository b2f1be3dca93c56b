/*
 * Supplies a boxed Boolean to Dagger, computed by AppModule.shouldDisplayChineseDiscoverSection
 * from the Resources that resourcesProvider yields; nothing is cached between calls.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChineseDiscoverSectionFlagFactory implements Factory<Boolean> {
    private final Provider<Resources> resourcesProvider;

    @Override
    public Boolean get() {
        return provideChineseDiscoverSectionFlag();
    }

    public ChineseDiscoverSectionFlagFactory(Provider<Resources> resourcesProvider) {
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public Boolean provideChineseDiscoverSectionFlag() {
        // Boolean.valueOf boxes the primitive result by reusing Boolean.TRUE or Boolean.FALSE, so
        // each call returns one of those two shared objects.
        return Preconditions.checkNotNull(Boolean.valueOf(AppModule.shouldDisplayChineseDiscoverSection(resourcesProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(Provider<Resources> resourcesProvider) {
        return new ChineseDiscoverSectionFlagFactory(resourcesProvider);
    }
}
