/*
 * Supplies ResponseMapper objects through one enum instance, since no providers are needed. Each
 * get() still builds a new mapper via AppModule.createGcdmClient.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gcdm.response.ResponseMapper;

public enum GcdmClientFactory implements Factory<ResponseMapper>
{
    INSTANCE;

    @Override
    public ResponseMapper get()
    {
        return Preconditions.checkNotNull(
                AppModule.createGcdmClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResponseMapper> create()
    {
        return INSTANCE;
    }
}
