/*
 * Supplies the gateway API key as a String read from the GATEWAY_API_KEY string resource via
 * GatewayProviders.getGatewayApiKey. The Resources come from the wrapped provider on every get(),
 * and checkNotNull turns a null string into a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GatewayApiKeyProvider implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  public GatewayApiKeyProvider(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideGatewayApiKey();
  }

  public static Factory<String> createProvider(Provider<Resources> resourcesProvider) {
    return new GatewayApiKeyProvider(resourcesProvider);
  }

  public String provideGatewayApiKey() {
    return checkNotNull(GatewayProviders.getGatewayApiKey(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
