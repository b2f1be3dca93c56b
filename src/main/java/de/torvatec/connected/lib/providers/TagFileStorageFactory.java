/*
 * Supplies TagImageStorage instances: each get() takes a Context and a File from its providers and
 * lets FindMateModule.provideTagFileStorage build a TagImageStore from them.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.settings.TagImageStorage;
import javax.inject.Provider;

import java.io.File;

public final class TagFileStorageFactory implements Factory<TagImageStorage> {
    private final FindMateModule module;

    private final Provider<Context> contextProvider;

    /**
     * Provides the directory File that the module receives as amsImagesDir; it is fetched again on
     * each get().
     */
    private final Provider<File> fileProvider;

    public TagFileStorageFactory(FindMateModule module,
                                 Provider<Context> contextProvider,
                                 Provider<File> fileProvider) {
        // These asserts do nothing unless assertions are enabled, so a null provider is caught
        // only when get() dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert fileProvider != null;
        this.fileProvider = fileProvider;
    }

    @Override
    public TagImageStorage get() {
        // A null from the module triggers a NullPointerException carrying the message.
        return Preconditions.checkNotNull(
          module.provideTagFileStorage(contextProvider.get(), fileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TagImageStorage> create(FindMateModule module,
                                              Provider<Context> contextProvider,
                                              Provider<File> fileProvider) {
        return new TagFileStorageFactory(module, contextProvider, fileProvider);
    }
}
