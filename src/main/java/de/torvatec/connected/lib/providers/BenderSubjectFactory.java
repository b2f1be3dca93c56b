/*
 * Builds a BehaviorRelay of Boolean by handing the BenderStorage from benderProvider to
 * AppModule.createBenderState. The factory keeps no relay of its own, so each get() calls
 * createBenderState again. Whether callers share one relay depends on createBenderState or on
 * whatever wraps this factory.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import javax.inject.Provider;

public final class BenderSubjectFactory implements Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> {
    private final Provider<BenderStorage> benderProvider;

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> get() {
        return provideBenderSubject();
    }

    public BenderSubjectFactory(Provider<BenderStorage> benderProvider) {
        assert benderProvider != null;
        this.benderProvider = benderProvider;
    }

    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> provideBenderSubject() {
        return Preconditions.checkNotNull(AppModule.createBenderState(benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> create(Provider<BenderStorage> benderProvider) {
        return new BenderSubjectFactory(benderProvider);
    }
}
