/*
 * Backs the PreferenceStore binding with a new call to AppModule.createPreferences on every get().
 * The call combines an Android Context with a SecretKeys object of the com.tozny
 * AesCbcWithIntegrity class.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import javax.inject.Provider;

/**
 * Produces a PreferenceStore from a Context and the value of secretKeysProvider, passed to
 * AppModule.createPreferences in that order.
 */
public final class ImageLoaderFactory2 implements Factory<PreferenceStore> {
    private final Provider<Context> contextProvider;

    /**
     * The keys object is handed unchanged to createPreferences; this factory never reads it and
     * holds only the provider, not the keys.
     */
    private final Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeysProvider;

    @Override
    public PreferenceStore get() {
        return provideImageLoader();
    }

    public ImageLoaderFactory2(Provider<Context> contextProvider, Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeysProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert secretKeysProvider != null;
        this.secretKeysProvider = secretKeysProvider;
    }

    public PreferenceStore provideImageLoader() {
        // A null from createPreferences becomes a NullPointerException here, so a PreferenceStore
        // consumer never receives null from this binding.
        return Preconditions.checkNotNull(AppModule.createPreferences(contextProvider.get(), secretKeysProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferenceStore> create(Provider<Context> contextProvider, Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeysProvider) {
        return new ImageLoaderFactory2(contextProvider, secretKeysProvider);
    }
}
