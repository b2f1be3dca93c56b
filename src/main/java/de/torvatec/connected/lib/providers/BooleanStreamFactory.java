/*
 * Turns a BehaviorRelay of Boolean, taken from subjectProvider, into an rx Observable of Boolean
 * via AppModule.observeBoolean. The relay is fetched from its provider on each get(), so the
 * observable follows whichever relay instance that provider returns at that moment.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BooleanStreamFactory implements Factory<rx.Observable<Boolean>> {
    private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> subjectProvider;

    @Override
    public rx.Observable<Boolean> get() {
        return provideBooleanObservable();
    }

    public BooleanStreamFactory(Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> subjectProvider) {
        assert subjectProvider != null;
        this.subjectProvider = subjectProvider;
    }

    public rx.Observable<Boolean> provideBooleanObservable() {
        // subjectProvider.get() runs before observeBoolean, so a failure while building the relay
        // surfaces from this call.
        return Preconditions.checkNotNull(AppModule.observeBoolean(subjectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<rx.Observable<Boolean>> create(Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> subjectProvider) {
        return new BooleanStreamFactory(subjectProvider);
    }
}
