/*
 * Supplies a TokenRefreshManager by taking one PreferenceStore, AnalyticsTracker and LoginStatus
 * from its providers. It passes them to the package-private
 * GatewayProviders.createTokenRefreshService, which returns a TokenRefreshStatusTracker. Because
 * that method is package-private, this class must stay in the providers package. Each get() builds
 * a new manager.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshManager;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TokenRefreshServiceProvider implements Factory<TokenRefreshManager> {
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<LoginStatus> loginStatusProvider;

  public TokenRefreshServiceProvider(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LoginStatus> loginStatusProvider) {
    // These asserts are skipped unless assertions are enabled; when they are, a null provider is
    // caught here instead of on the first get().
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
  }

  @Override
  public TokenRefreshManager get() {
    return provideTokenRefreshService();
  }

  public static Factory<TokenRefreshManager> createProvider(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LoginStatus> loginStatusProvider) {
    return new TokenRefreshServiceProvider(preferenceStoreProvider, analyticsTrackerProvider, loginStatusProvider);
  }

  public TokenRefreshManager provideTokenRefreshService() {
    // The three providers are resolved in argument order on every call, and an exception from any
    // of them propagates before the manager is built.
    return checkNotNull(GatewayProviders.createTokenRefreshService(preferenceStoreProvider.get(), analyticsTrackerProvider.get(), loginStatusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
