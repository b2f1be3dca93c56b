package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;

/**
 * Needs only the module. Every get() asks it for a new TagDetailsFactory, since no other input is
 * involved.
 */
public final class FindMateSettingsFactory implements b_2<FindMateSettings> {
    private final FindMateModule module;

    public FindMateSettingsFactory(FindMateModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FindMateSettings get() {
        return d_2.a(
          module.provideFindMateSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<FindMateSettings> create(FindMateModule module) {
        return new FindMateSettingsFactory(module);
    }
}
