package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.bender.service.BenderService;
import de.torvatec.connected.lib.bender.storage.BenderStorage;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.usersession.UserSession;

/**
 * Assembles BenderService from six dependencies through BenderModule.createBenderService. Each
 * get() fetches all six again and yields a new BenderServiceImpl.
 */
public final class BenderServiceProvider implements d.a.b_2<BenderService> {
    private final e.a.a_2<ConnectedApplication> applicationProvider;
    private final e.a.a_2<com.a.b.a_2<Boolean>> booleanRelayProvider;
    private final e.a.a_2<BenderStorage> benderStorageProvider;
    private final e.a.a_2<ContextSetup> contextSetupProvider;
    private final BenderModule module;
    private final e.a.a_2<rx.i.b_2> schedulerProvider;
    private final e.a.a_2<UserSession> userSessionProvider;

    @Override
    public BenderService get() {
        return provideBenderService();
    }

    /**
     * Keep the parameter order here, in create and in the module call aligned. All six types
     * differ, so a misordering fails to compile rather than binding the wrong object.
     */
    public BenderServiceProvider(BenderModule module, e.a.a_2<UserSession> userSessionProvider, e.a.a_2<BenderStorage> benderStorageProvider, e.a.a_2<ContextSetup> contextSetupProvider, e.a.a_2<ConnectedApplication> applicationProvider, e.a.a_2<rx.i.b_2> schedulerProvider, e.a.a_2<com.a.b.a_2<Boolean>> booleanRelayProvider) {
        assert module != null;
        this.module = module;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert benderStorageProvider != null;
        this.benderStorageProvider = benderStorageProvider;
        assert contextSetupProvider != null;
        this.contextSetupProvider = contextSetupProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert booleanRelayProvider != null;
        this.booleanRelayProvider = booleanRelayProvider;
    }

    public BenderService provideBenderService() {
        // ConnectedApplication serves only as a source here. The module hands its leak-canary flag
        // and resources to the service, not the application object.
        return d.a.d_2.a(this.module.createBenderService(this.userSessionProvider.get(), this.benderStorageProvider.get(), this.contextSetupProvider.get(), this.applicationProvider.get(), this.schedulerProvider.get(), this.booleanRelayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<BenderService> create(BenderModule module, e.a.a_2<UserSession> userSessionProvider, e.a.a_2<BenderStorage> benderStorageProvider, e.a.a_2<ContextSetup> contextSetupProvider, e.a.a_2<ConnectedApplication> applicationProvider, e.a.a_2<rx.i.b_2> schedulerProvider, e.a.a_2<com.a.b.a_2<Boolean>> booleanRelayProvider) {
        return new BenderServiceProvider(module, userSessionProvider, benderStorageProvider, contextSetupProvider, applicationProvider, schedulerProvider, booleanRelayProvider);
    }
}
