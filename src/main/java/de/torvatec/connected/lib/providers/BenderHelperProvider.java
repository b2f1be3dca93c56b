package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.bender.service.BenderHelper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;

/**
 * Supplies BenderHelper through BenderModule.createBenderHelper. Every get() builds a new
 * BenderHelperImpl.
 */
public final class BenderHelperProvider implements d.a.b_2<BenderHelper> {
    private final BenderModule module;
    private final e.a.a_2<RemoteService> remoteServiceProvider;
    private final e.a.a_2<SchedulerProvider> schedulerProvider;
    /**
     * This is separate from schedulerProvider: this one yields rx.i.b_2, the other
     * SchedulerProvider. Both are passed through to the helper.
     */
    private final e.a.a_2<rx.i.b_2> rxSchedulerProvider;
    private final e.a.a_2<VehicleFileProvider> vehicleFileProvider;

    @Override
    public BenderHelper get() {
        return provideBenderHelper();
    }

    /**
     * The constructor order (remote, vehicle file, scheduler provider, rx scheduler) is not the
     * field order. create and the module call follow the constructor order.
     */
    public BenderHelperProvider(BenderModule module, e.a.a_2<RemoteService> remoteServiceProvider, e.a.a_2<VehicleFileProvider> vehicleFileProvider, e.a.a_2<SchedulerProvider> schedulerProvider, e.a.a_2<rx.i.b_2> rxSchedulerProvider) {
        assert module != null;
        this.module = module;
        assert remoteServiceProvider != null;
        this.remoteServiceProvider = remoteServiceProvider;
        assert vehicleFileProvider != null;
        this.vehicleFileProvider = vehicleFileProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert rxSchedulerProvider != null;
        this.rxSchedulerProvider = rxSchedulerProvider;
    }

    public BenderHelper provideBenderHelper() {
        return d.a.d_2.a(this.module.createBenderHelper(this.remoteServiceProvider.get(), this.vehicleFileProvider.get(), this.schedulerProvider.get(), this.rxSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<BenderHelper> create(BenderModule module, e.a.a_2<RemoteService> remoteServiceProvider, e.a.a_2<VehicleFileProvider> vehicleFileProvider, e.a.a_2<SchedulerProvider> schedulerProvider, e.a.a_2<rx.i.b_2> rxSchedulerProvider) {
        return new BenderHelperProvider(module, remoteServiceProvider, vehicleFileProvider, schedulerProvider, rxSchedulerProvider);
    }
}
