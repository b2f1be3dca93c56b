/*
 * Supplies the application's ContentResolver through DataSourceModule.provideContentResolver. It
 * holds no Providers because that module method takes no arguments.
 */
package de.torvatec.connected.lib.providers;

import android.content.ContentResolver;
import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class ContentResolverFactory implements Factory<ContentResolver> {

    private final DataSourceModule dataSourceModule;

    public ContentResolverFactory(DataSourceModule dataSourceModule) {
        assert dataSourceModule != null;
        this.dataSourceModule = dataSourceModule;
    }

    @Override public ContentResolver get() {
        return provideContentResolver();
    }

    public ContentResolver provideContentResolver() {
        // Throws NullPointerException with the message below if the module returns null, so null
        // never reaches the objects that depend on this value.
        return checkNotNull(dataSourceModule.provideContentResolver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContentResolver> create(DataSourceModule dataSourceModule) {
        return new ContentResolverFactory(dataSourceModule);
    }
}
