/*
 * Provides the preferences encryption keys: get() takes a Context from its provider and calls
 * AppModule.createSecureKey. Each call therefore runs the key derivation again instead of reusing
 * earlier keys.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureKeyFactory implements Factory<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys>
{
    private final Provider<Context> contextProvider;

    public SecureKeyFactory(final Provider<Context> contextProvider)
    {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys get()
    {
        return provideSecureKey();
    }

    public com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys provideSecureKey()
    {
        // An IllegalStateException from a failed derivation passes straight through get();
        // checkNotNull is only reached on success.
        return Preconditions.checkNotNull(
                AppModule.createSecureKey(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys>
    create(final Provider<Context> contextProvider)
    {
        return new SecureKeyFactory(contextProvider);
    }
}
