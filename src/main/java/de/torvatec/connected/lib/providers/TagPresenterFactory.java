/*
 * Supplies a TagStateListener by resolving a LocationRegionProvider, a TagCollection and an
 * Integer and passing them to FindMateModule.provideTagPresenter, which builds a new
 * TagPositionUpdater on each call.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.settings.TagCollection;
import de.torvatec.connected.lib.find_mate.settings.TagStateListener;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import javax.inject.Provider;

public final class TagPresenterFactory implements Factory<TagStateListener> {
    private final FindMateModule module;

    private final Provider<LocationRegionProvider> locationRegionProvider;

    /**
     * Supplies the TagCollection that provideTagPresenter receives as collection.
     */
    private final Provider<TagCollection> tagSyncerProvider;

    /**
     * Its value becomes the int radius argument of provideTagPresenter.
     */
    private final Provider<Integer> timeoutProvider;

    public TagPresenterFactory(FindMateModule module,
                               Provider<LocationRegionProvider> locationRegionProvider,
                               Provider<TagCollection> tagSyncerProvider, Provider<Integer> timeoutProvider) {
        // These asserts check for null providers only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert locationRegionProvider != null;
        this.locationRegionProvider = locationRegionProvider;
        assert tagSyncerProvider != null;
        this.tagSyncerProvider = tagSyncerProvider;
        assert timeoutProvider != null;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public TagStateListener get() {
        // The Integer from timeoutProvider is unboxed to int for the call, so a null value throws
        // a NullPointerException before the module runs. checkNotNull then guards the returned
        // listener.
        return Preconditions.checkNotNull(
          module.provideTagPresenter(locationRegionProvider.get(), tagSyncerProvider.get(), timeoutProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TagStateListener> create(FindMateModule module,
                                               Provider<LocationRegionProvider> locationRegionProvider,
                                               Provider<TagCollection> tagSyncerProvider, Provider<Integer> timeoutProvider) {
        return new TagPresenterFactory(module, locationRegionProvider, tagSyncerProvider, timeoutProvider);
    }
}
