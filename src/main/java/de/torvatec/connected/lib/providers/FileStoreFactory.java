/*
 * Supplies FileStore objects through one enum instance, since this factory needs no providers.
 * Each get() still builds a new store via AppModule.createFileStore.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.utils.files.FileStore;

public enum FileStoreFactory implements Factory<FileStore>
{
    INSTANCE;

    @Override
    public FileStore get()
    {
        return Preconditions.checkNotNull(
                AppModule.createFileStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FileStore> create()
    {
        return INSTANCE;
    }
}
