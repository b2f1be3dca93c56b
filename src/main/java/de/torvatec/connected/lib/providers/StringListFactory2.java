/*
 * Supplies a List<String> produced by GatewayProviders.getSslUrls from the ConnectedApplication,
 * which is read from its provider on each get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import de.torvatec.connected.lib.ConnectedApplication;

/**
 * Factory that provides a list of strings taken from the application.
 */
public final class StringListFactory2 implements Factory<List<String>> {

    private final Provider<ConnectedApplication> application;

    public StringListFactory2(Provider<ConnectedApplication> application) {
        assert application != null;
        this.application = application;
    }

    @Override
    public List<String> get() {
        // A null list throws NullPointerException with this message; an empty list passes the
        // check and is returned as is.
        return Preconditions.checkNotNull(GatewayProviders.getSslUrls(application.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<String>> create(Provider<ConnectedApplication> application) {
        return new StringListFactory2(application);
    }
}
