/*
 * Outcomes a token refresh can publish to waiting callers.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

public enum TokenRefreshResult {
    SOMETHING_WENT_WRONG, SUCCESS, UNAUTHORIZED
}
