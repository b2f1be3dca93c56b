/*
 * Supplies a boxed Boolean computed by AppModule.shouldShowSentByTwilioLabelImage from the
 * Resources in resourcesProvider; the flag is worked out afresh on each get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwilioLabelFlagFactory implements Factory<Boolean> {
    private final Provider<Resources> resourcesProvider;

    @Override
    public Boolean get() {
        return provideTwilioLabelFlag();
    }

    public TwilioLabelFlagFactory(Provider<Resources> resourcesProvider) {
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public Boolean provideTwilioLabelFlag() {
        // Boolean.valueOf boxes the primitive result as Boolean.TRUE or Boolean.FALSE before the
        // null check.
        return Preconditions.checkNotNull(Boolean.valueOf(AppModule.shouldShowSentByTwilioLabelImage(resourcesProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(Provider<Resources> resourcesProvider) {
        return new TwilioLabelFlagFactory(resourcesProvider);
    }
}
