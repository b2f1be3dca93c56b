package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.find_mate.settings.TagCollection;
import de.torvatec.connected.lib.find_mate.settings.TagStateListener;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import e.a.a_2;

/**
 * Builds a new TagPositionUpdater per get(). The Integer from timeoutProvider is unboxed into the
 * module's int parameter, so a null value throws NullPointerException.
 */
public final class TagPresenterFactory implements b_2<TagStateListener> {
    private final FindMateModule module;

    /**
     * Despite the name, this supplies the LocationRegionProvider.
     */
    private final a_2<LocationRegionProvider> bluetoothProvider;

    private final a_2<TagCollection> tagSyncerProvider;

    private final a_2<Integer> timeoutProvider;

    public TagPresenterFactory(FindMateModule module,
                               a_2<LocationRegionProvider> bluetoothProvider,
                               a_2<TagCollection> tagSyncerProvider, a_2<Integer> timeoutProvider) {
        assert module != null;
        this.module = module;
        assert bluetoothProvider != null;
        this.bluetoothProvider = bluetoothProvider;
        assert tagSyncerProvider != null;
        this.tagSyncerProvider = tagSyncerProvider;
        assert timeoutProvider != null;
        this.timeoutProvider = timeoutProvider;
    }

    @Override
    public TagStateListener get() {
        return d_2.a(
          module.provideTagPresenter(bluetoothProvider.get(), tagSyncerProvider.get(), timeoutProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<TagStateListener> create(FindMateModule module,
                                               a_2<LocationRegionProvider> bluetoothProvider,
                                               a_2<TagCollection> tagSyncerProvider, a_2<Integer> timeoutProvider) {
        return new TagPresenterFactory(module, bluetoothProvider, tagSyncerProvider, timeoutProvider);
    }
}
