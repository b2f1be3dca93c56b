package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BooleanStreamFactory implements Factory<rx.e_2<Boolean>> {
    private final Provider<com.a.b.a_2<Boolean>> subjectProvider;

    @Override
    public rx.e_2<Boolean> get() {
        return provideBooleanObservable();
    }

    public BooleanStreamFactory(Provider<com.a.b.a_2<Boolean>> subjectProvider) {
        assert subjectProvider != null;
        this.subjectProvider = subjectProvider;
    }

    public rx.e_2<Boolean> provideBooleanObservable() {
        // The stream is derived from the value subjectProvider returns on each call; whether calls
        // share one value depends on that provider's scope.
        return Preconditions.checkNotNull(AppModule.createBooleanStream(subjectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<rx.e_2<Boolean>> create(Provider<com.a.b.a_2<Boolean>> subjectProvider) {
        return new BooleanStreamFactory(subjectProvider);
    }
}
