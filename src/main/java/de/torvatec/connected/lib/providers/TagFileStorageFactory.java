package de.torvatec.connected.lib.providers;

import android.content.Context;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.find_mate.settings.TagImageStorage;
import e.a.a_2;

import java.io.File;

/**
 * Produces a new TagImageStore per get() from the current Context and the File from fileProvider.
 * The File is passed on without any check on the directory.
 */
public final class TagFileStorageFactory implements b_2<TagImageStorage> {
    private final FindMateModule module;

    private final a_2<Context> contextProvider;

    private final a_2<File> fileProvider;

    public TagFileStorageFactory(FindMateModule module,
                                 a_2<Context> contextProvider,
                                 a_2<File> fileProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert fileProvider != null;
        this.fileProvider = fileProvider;
    }

    @Override
    public TagImageStorage get() {
        return d_2.a(
          module.provideTagFileStorage(contextProvider.get(), fileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<TagImageStorage> create(FindMateModule module,
                                              a_2<Context> contextProvider,
                                              a_2<File> fileProvider) {
        return new TagFileStorageFactory(module, contextProvider, fileProvider);
    }
}
