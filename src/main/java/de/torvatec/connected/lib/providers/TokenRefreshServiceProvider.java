package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshManager;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import javax.inject.Provider;

/**
 * sessionProvider supplies the PreferenceStore and configProvider the AnalyticsTracker, in the
 * order createTokenRefreshService takes them. Swapping them fails to compile.
 */
@SuppressWarnings("unchecked")
public final class TokenRefreshServiceProvider implements Factory<TokenRefreshManager> {
  private final Provider<PreferenceStore> sessionProvider;
  private final Provider<AnalyticsTracker> configProvider;
  private final Provider<LoginStatus> eventBusProvider;

  public TokenRefreshServiceProvider(Provider<PreferenceStore> sessionProvider,
      Provider<AnalyticsTracker> configProvider,
      Provider<LoginStatus> eventBusProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TokenRefreshManager get() {
    return provideTokenRefreshService();
  }

  public static Factory<TokenRefreshManager> createProvider(Provider<PreferenceStore> sessionProvider,
      Provider<AnalyticsTracker> configProvider,
      Provider<LoginStatus> eventBusProvider) {
    return new TokenRefreshServiceProvider(sessionProvider, configProvider, eventBusProvider);
  }

  public TokenRefreshManager provideTokenRefreshService() {
    // Resolves all three dependencies per call, so every get() creates a new
    // TokenRefreshStatusTracker. Nothing here keeps a single shared instance.
    return checkNotNull(GatewayProviders.createTokenRefreshService(sessionProvider.get(), configProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
