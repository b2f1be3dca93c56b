/*
 * Dagger factory for the ClipboardSource. On each get() it pulls a DriverSyncService, a Geocoder2,
 * the Android ClipboardManager and a SchedulerProvider from its providers and passes them, in that
 * order, to ClipboardModule.provideClipboardHelper. The module builds a new
 * ClipboardDestinationListener from them, and the factory null-checks it before returning it.
 */
package de.torvatec.connected.lib.providers;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.clipboard.ClipboardSource;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ClipboardHelperFactory implements Factory {
    private final ClipboardModule module;

    private final Provider<DriverSyncService> driverSyncServiceProvider;

    private final Provider<Geocoder2> geocoderProvider;

    /**
     * Supplies the platform ClipboardManager. It is resolved only when get() runs, not when the
     * factory is constructed.
     */
    private final Provider<ClipboardManager> clipboardManagerProvider;

    private final Provider<SchedulerProvider> schedulersProvider;

    @Override
    public Object get() {
        return provideClipboardHelper();
    }

    /**
     * The asserts guard each argument only when assertions are enabled. Otherwise a null is stored
     * and fails at the first get().
     */
    public ClipboardHelperFactory(
            ClipboardModule module,
            Provider<DriverSyncService> driverSyncServiceProvider,
            Provider<Geocoder2> geocoderProvider,
            Provider<ClipboardManager> clipboardManagerProvider,
            Provider<SchedulerProvider> schedulersProvider) {
        assert module != null;
        this.module = module;
        assert driverSyncServiceProvider != null;
        this.driverSyncServiceProvider = driverSyncServiceProvider;
        assert geocoderProvider != null;
        this.geocoderProvider = geocoderProvider;
        assert clipboardManagerProvider != null;
        this.clipboardManagerProvider = clipboardManagerProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Every call builds a new listener, because the module constructs one per call. A null result
     * throws NullPointerException with the message below.
     */
    public ClipboardSource provideClipboardHelper() {
        return Preconditions.checkNotNull(
                module.provideClipboardHelper(
                        driverSyncServiceProvider.get(),
                        geocoderProvider.get(),
                        clipboardManagerProvider.get(),
                        schedulersProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed entry point returning Factory<ClipboardSource>; its parameters mirror the constructor
     * in order.
     */
    public static Factory<ClipboardSource> create(
            ClipboardModule module,
            Provider<DriverSyncService> driverSyncServiceProvider,
            Provider<Geocoder2> geocoderProvider,
            Provider<ClipboardManager> clipboardManagerProvider,
            Provider<SchedulerProvider> schedulersProvider) {
        return new ClipboardHelperFactory(
                module, driverSyncServiceProvider, geocoderProvider, clipboardManagerProvider, schedulersProvider);
    }
}
