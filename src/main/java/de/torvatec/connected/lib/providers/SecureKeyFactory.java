package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the preferences key to Dagger. Every get() reads the Android ID and derives the key
 * again, because nothing is cached here.
 */
public final class SecureKeyFactory implements Factory<com.g.a.a.a_2.c_2>
{
    private final Provider<Context> contextProvider;

    public SecureKeyFactory(final Provider<Context> contextProvider)
    {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.g.a.a.a_2.c_2 get()
    {
        return provideSecureKey();
    }

    public com.g.a.a.a_2.c_2 provideSecureKey()
    {
        return Preconditions.checkNotNull(
                AppModule.createSecureKey(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.g.a.a.a_2.c_2>
    create(final Provider<Context> contextProvider)
    {
        return new SecureKeyFactory(contextProvider);
    }
}
