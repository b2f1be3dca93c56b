/*
 * Supplies String subjects through one shared enum instance. Each get() calls
 * AppModule.createStringSubject, so every call returns a separate PublishSubject, and a null
 * result would be rejected with a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public enum StringSubjectFactory implements Factory<rx.subjects.Subject<java.lang.String, java.lang.String>>
{
    INSTANCE;

    @Override
    public rx.subjects.Subject<java.lang.String, java.lang.String> get()
    {
        return Preconditions.checkNotNull(
                AppModule.createStringSubject(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<rx.subjects.Subject<java.lang.String, java.lang.String>> create()
    {
        return INSTANCE;
    }
}
