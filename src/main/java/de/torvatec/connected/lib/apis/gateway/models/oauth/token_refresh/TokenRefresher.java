/*
 * Contract for refreshing tokens, either blocking or as an Observable result.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import rx.Observable;

public interface TokenRefresher {
    TokenRefreshResult refresh();
    Observable<TokenRefreshResult> refreshObservable();
}
