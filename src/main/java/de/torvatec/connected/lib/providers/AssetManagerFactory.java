/*
 * Provides the AssetManager of an injected Context. Each get() fetches the Context from its
 * provider and returns that Context's assets via AppModule.getAssetManager. A null result is
 * turned into a NullPointerException with a fixed message.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetManagerFactory implements Factory<AssetManager>
{
    private final Provider<Context> contextProvider;

    public AssetManagerFactory(final Provider<Context> contextProvider)
    {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AssetManager get()
    {
        return provideAssetManager();
    }

    public AssetManager provideAssetManager()
    {
        return Preconditions.checkNotNull(
                AppModule.getAssetManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssetManager>
    create(final Provider<Context> contextProvider)
    {
        return new AssetManagerFactory(contextProvider);
    }
}
