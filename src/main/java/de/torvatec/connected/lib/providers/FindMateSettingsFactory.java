/*
 * Wraps FindMateModule.provideFindMateSettings as a Factory. get() needs no providers and takes no
 * arguments; each call asks the module again and fails with a NullPointerException if the result
 * is null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;

public final class FindMateSettingsFactory implements Factory<FindMateSettings> {
    private final FindMateModule module;

    public FindMateSettingsFactory(FindMateModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FindMateSettings get() {
        return Preconditions.checkNotNull(
          module.provideFindMateSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindMateSettings> create(FindMateModule module) {
        return new FindMateSettingsFactory(module);
    }
}
