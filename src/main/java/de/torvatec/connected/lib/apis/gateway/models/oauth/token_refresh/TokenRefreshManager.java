/*
 * Tracks token refreshes: callers mark a refresh as requested and then as successful or failed,
 * and read the status back.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import retrofit2.Response;

/**
 * Keeps track of the token refresh outcome.
 */
public interface TokenRefreshManager {

    TokenRefreshStatus getStatus();

    TokenRefreshStatus getRefreshStatus();

    void markRequested();

    void markSuccessful();

    void markFailed(Response<TokenResponse> response);
}
