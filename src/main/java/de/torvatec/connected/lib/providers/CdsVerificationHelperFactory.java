/*
 * Dagger factory that asks CarAreaModule for a new CdsVerificationHelper on each get() and
 * null-checks it before returning it as an ICdsVerificationHelper.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.helpers.ICdsVerificationHelper;

@SuppressWarnings("all")
public final class CdsVerificationHelperFactory implements Factory {
    private final CarAreaModule module;

    @Override
    public Object get() {
        return provideCdsVerificationHelper();
    }

    public CdsVerificationHelperFactory(CarAreaModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * No providers are needed because the module method takes no arguments. A null result throws
     * NullPointerException with the message below.
     */
    public ICdsVerificationHelper provideCdsVerificationHelper() {
        return Preconditions.checkNotNull(
                module.provideCdsVerificationHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICdsVerificationHelper> create(CarAreaModule module) {
        return new CdsVerificationHelperFactory(module);
    }
}
