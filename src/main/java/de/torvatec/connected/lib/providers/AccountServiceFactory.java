/*
 * Supplies LoginService objects for dependency injection by pulling one value from each injected
 * provider and passing them, in a fixed order, to AppModule.createAccountService. Neither the
 * static create method nor the constructor does any work beyond storing the providers. The login
 * service is only built when get() or provideLoginService() is called, and both run the same code
 * path. A null from the module method is turned into a NullPointerException carrying a fixed
 * message instead of being returned.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.common.e.LoginState;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.enrollment.EnrollmentService;

import javax.inject.Provider;

/**
 * Builds a new login service on every get(), taking a fresh value from each of the twelve
 * providers.
 */
public final class AccountServiceFactory implements Factory<LoginService>
{
    /**
     * First argument of the module call; provideLoginService reads the providers in the same order
     * as these fields are declared.
     */
    private final Provider<IGcdmApi> gcdmApiProvider;

    private final Provider<IMigrationGcdmApi> migrationGcdmApiProvider;

    private final Provider<IGatewayApi> gatewayApiProvider;

    private final Provider<IPublicGatewayApi> publicGatewayApiProvider;

    private final Provider<UserSession> sessionProvider;

    private final Provider<SearchHistory> searchHistoryProvider;

    private final Provider<RemoteDriverSyncApi> driverSyncProvider;

    private final Provider<EnrollmentService> enrollmentServiceProvider;

    /**
     * Used only so the module can read string and boolean resources while building the service;
     * the Resources object itself is not handed to the login service.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The only String-typed provider here, passed through unchanged as the identifierForVendor
     * argument of createAccountService.
     */
    private final Provider<java.lang.String> identifierForVendorProvider;

    /**
     * Its relay becomes the active-state relay argument of the login service; this factory neither
     * subscribes to it nor emits on it.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> deviceSubjectProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise a null provider is stored
     * silently and fails with a NullPointerException on the first get().
     */
    public AccountServiceFactory(
            final Provider<IGcdmApi> gcdmApiProvider,
            final Provider<IMigrationGcdmApi> migrationGcdmApiProvider,
            final Provider<IGatewayApi> gatewayApiProvider,
            final Provider<IPublicGatewayApi> publicGatewayApiProvider,
            final Provider<UserSession> sessionProvider,
            final Provider<SearchHistory> searchHistoryProvider,
            final Provider<RemoteDriverSyncApi> driverSyncProvider,
            final Provider<EnrollmentService> enrollmentServiceProvider,
            final Provider<Resources> resourcesProvider,
            final Provider<AnalyticsTracker> analyticsTrackerProvider,
            final Provider<java.lang.String> identifierForVendorProvider,
            final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> deviceSubjectProvider)
    {
        assert gcdmApiProvider != null;
        this.gcdmApiProvider = gcdmApiProvider;
        assert migrationGcdmApiProvider != null;
        this.migrationGcdmApiProvider = migrationGcdmApiProvider;
        assert gatewayApiProvider != null;
        this.gatewayApiProvider = gatewayApiProvider;
        assert publicGatewayApiProvider != null;
        this.publicGatewayApiProvider = publicGatewayApiProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert searchHistoryProvider != null;
        this.searchHistoryProvider = searchHistoryProvider;
        assert driverSyncProvider != null;
        this.driverSyncProvider = driverSyncProvider;
        assert enrollmentServiceProvider != null;
        this.enrollmentServiceProvider = enrollmentServiceProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert identifierForVendorProvider != null;
        this.identifierForVendorProvider = identifierForVendorProvider;
        assert deviceSubjectProvider != null;
        this.deviceSubjectProvider = deviceSubjectProvider;
    }

    /**
     * Delegates to provideLoginService, so both entry points behave identically, including
     * building a new service each time.
     */
    @Override
    public LoginService get()
    {
        return provideLoginService();
    }

    public LoginService provideLoginService()
    {
        // Java evaluates arguments left to right, so the providers are queried in the listed
        // order; any side effects of a provider's get() happen in that order, before the module
        // method runs.
        return Preconditions.checkNotNull(
                AppModule.createAccountService(
                    gcdmApiProvider.get(),
                    migrationGcdmApiProvider.get(),
                    gatewayApiProvider.get(),
                    publicGatewayApiProvider.get(),
                    sessionProvider.get(),
                    searchHistoryProvider.get(),
                    driverSyncProvider.get(),
                    enrollmentServiceProvider.get(),
                    resourcesProvider.get(),
                    analyticsTrackerProvider.get(),
                    identifierForVendorProvider.get(),
                    deviceSubjectProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point returning the same kind of object as the constructor, typed as the
     * Factory interface.
     */
    public static Factory<LoginService>
    create(
            final Provider<IGcdmApi> gcdmApiProvider,
            final Provider<IMigrationGcdmApi> migrationGcdmApiProvider,
            final Provider<IGatewayApi> gatewayApiProvider,
            final Provider<IPublicGatewayApi> publicGatewayApiProvider,
            final Provider<UserSession> sessionProvider,
            final Provider<SearchHistory> searchHistoryProvider,
            final Provider<RemoteDriverSyncApi> driverSyncProvider,
            final Provider<EnrollmentService> enrollmentServiceProvider,
            final Provider<Resources> resourcesProvider,
            final Provider<AnalyticsTracker> analyticsTrackerProvider,
            final Provider<java.lang.String> identifierForVendorProvider,
            final Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> deviceSubjectProvider)
    {
        // No checks beyond the constructor's asserts; the returned factory keeps references to the
        // very provider objects passed in.
        return new AccountServiceFactory(
                gcdmApiProvider,
                migrationGcdmApiProvider,
                gatewayApiProvider,
                publicGatewayApiProvider,
                sessionProvider,
                searchHistoryProvider,
                driverSyncProvider,
                enrollmentServiceProvider,
                resourcesProvider,
                analyticsTrackerProvider,
                identifierForVendorProvider,
                deviceSubjectProvider);
    }
}
