/*
 * Enum singleton whose get() returns a new BasicAuthEncoder, exposed as ClientCredentials, from
 * GatewayProviders.createOAuthModel on each call; create() returns the single INSTANCE.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.apis.gateway.models.oauth.ClientCredentials;

@SuppressWarnings("unchecked")
public enum OAuthModelProvider implements Factory<ClientCredentials> {
  INSTANCE;

  @Override
  public ClientCredentials get() {
    return checkNotNull(GatewayProviders.createOAuthModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientCredentials> create() {
    return INSTANCE;
  }
}
