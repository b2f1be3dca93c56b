/*
 * Gives callers a blocking and an Observable way to refresh tokens, where only the lock winner
 * starts the refresh service and other threads wait for a published result. refresh tries the
 * shared ReentrantLock. The winner subscribes to refreshObservable, which starts
 * GatewayTokenRefreshIntentService on subscription, and blocks for the first result. Losers block
 * on observeRefresh without starting anything. Both paths read resultObservable through a
 * 120-second timeout that turns any error into SOMETHING_WENT_WRONG.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import android.content.Context;

import de.torvatec.connected.lib.common.headers.RequestHeaders;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class TokenRefreshHandler implements TokenRefresher {

    private static final Logger log = LoggerFactory.getLogger("http");

    private final Context context;
    private final RequestHeaders userProfile;
    private final Observable<TokenRefreshResult> resultObservable;
    private final String oauthHeader;
    private final String uaHeader;
    /**
     * The lock is supplied by the caller, so handlers built with the same lock serialize their
     * refreshes.
     */
    private final ReentrantLock refreshLock;

    public TokenRefreshHandler(Context context,
                               RequestHeaders userProfile,
                               Observable<TokenRefreshResult> resultObservable,
                               String oauthHeader,
                               String uaHeader,
                               ReentrantLock refreshLock) {
        this.context = context;
        this.userProfile = userProfile;
        this.resultObservable = resultObservable;
        this.oauthHeader = oauthHeader;
        this.uaHeader = uaHeader;
        this.refreshLock = refreshLock;
    }

    /**
     * Perform the token refresh synchronously (blocking)
     *
     * @return the result of the token refresh
     */
    @Override
    public TokenRefreshResult refresh() {
        if (tryAcquireLock()) {
            try {
                log.debug("Performing token refresh...");
                return refreshSync();
            } finally {
                log.debug("Token refresh completed");
                // Released in finally so a later refresh can acquire it even if waiting for the
                // result throws.
                refreshLock.unlock();
            }

        } else {
            log.debug("Token refresh in progress: waiting for new token...");
            // This thread never starts the service. It returns whatever result resultObservable
            // emits next, or SOMETHING_WENT_WRONG after the timeout.
            return awaitRefresh();
        }
    }

    private TokenRefreshResult refreshSync() {
        return refreshObservable().toBlocking().first();
    }

    private TokenRefreshResult awaitRefresh() {
        return observeRefresh().toBlocking().first();
    }

    private synchronized boolean tryAcquireLock() {
        // Returns false for a thread that already holds the lock, so it waits instead of
        // re-entering. tryLock does not block, so a lock held by another thread also gives false.
        return (!refreshLock.isHeldByCurrentThread()) && refreshLock.tryLock();
    }

    @Override
    public Observable<TokenRefreshResult> refreshObservable() {
        // Header values are computed when this method is called, not when the Observable is
        // subscribed.
        final String oauthHeaderValue = userProfile.basicHeader(oauthHeader, uaHeader);
        final String uaHeaderValue = userProfile.getUserAgent();

        return resultObservable.compose(withTimeoutFallback())
                .doOnSubscribe(new Action0() {
                    public void call() {
                        // The service is started only on subscription, and its outcome arrives
                        // through resultObservable rather than from this call.
                        context.startService(
                                GatewayTokenRefreshIntentService.createIntent(context, oauthHeaderValue, uaHeaderValue));
                    }
                });
    }

    public Observable<TokenRefreshResult> observeRefresh() {
        return resultObservable.compose(withTimeoutFallback());
    }

    private Observable.Transformer<TokenRefreshResult, TokenRefreshResult> withTimeoutFallback() {
        return new Observable.Transformer<TokenRefreshResult, TokenRefreshResult>() {
            @Override
            public Observable<TokenRefreshResult> call(Observable<TokenRefreshResult> tokenRefreshResultObservable) {
                // For example, if nothing is emitted within 120 s, timeout raises an error and
                // onErrorReturn replaces it. A blocking caller therefore waits at most about 120 s
                // for the first result.
                return tokenRefreshResultObservable
                        .timeout(120L, TimeUnit.SECONDS)
                        .onErrorReturn(new Func1<Throwable, TokenRefreshResult>() {
                            public TokenRefreshResult call(Throwable throwable) {
                                return TokenRefreshResult.SOMETHING_WENT_WRONG;
                            }
                        });
            }
        };
    }
}
