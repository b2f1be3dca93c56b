/*
 * Contract for holding the OAuth access and refresh tokens: getters may yield null, setters take
 * non-null values, and a clear operation sits alongside them.
 */
package de.torvatec.connected.lib.oauth.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Abstracts the storage of the oauth tokens.
 */
public interface TokenStore {

  @Nullable
  String getAccessToken();

  void setAccessToken(@NonNull String accessToken);

  @Nullable
  String getRefreshToken();

  void setRefreshToken(@NonNull String refreshToken);

  void clear();
}
