/*
 * Exposes an rx Observable of LogoutReason by passing the relay from logoutRelayProvider to
 * AppModule.throttleOneSecond. The relay both accepts and emits LogoutReason values. Consumers of
 * this binding get only the Observable that throttleOneSecond returns, not the relay itself.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.usersession.LogoutReason;
import javax.inject.Provider;

public final class ObservableStreamFactory implements Factory<rx.Observable<LogoutReason>> {
    private final Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider;

    @Override
    public rx.Observable<LogoutReason> get() {
        return provideObservableStream();
    }

    public ObservableStreamFactory(Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider) {
        assert logoutRelayProvider != null;
        this.logoutRelayProvider = logoutRelayProvider;
    }

    public rx.Observable<LogoutReason> provideObservableStream() {
        // Every get() fetches the relay again and calls throttleOneSecond anew, so two callers may
        // hold distinct Observable objects.
        return Preconditions.checkNotNull(AppModule.throttleOneSecond(logoutRelayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<rx.Observable<LogoutReason>> create(Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider) {
        return new ObservableStreamFactory(logoutRelayProvider);
    }
}
