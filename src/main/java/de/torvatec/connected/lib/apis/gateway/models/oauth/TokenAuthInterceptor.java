/*
 * Adds bearer, user-agent and language headers to each outgoing OkHttp request, taking the token
 * from the session and the other values from the header provider, then inspects the reply. A 401
 * is retried at most once: at once if the session token changed after the request was built,
 * otherwise only after a successful refresh. A failed refresh cancels every dispatcher call and
 * may publish a logout reason. A 403 body is parsed, and any result is published on the upgrade
 * subject; other codes are returned unchanged.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth;

import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.headers.RequestHeaders;
import de.torvatec.connected.lib.error.io.IoFailureException;
import de.torvatec.connected.lib.error.storage.StorageException;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interceptor that adds the stored access token, the user agent and the language to every request.
 * If no access token is stored, the request is aborted.
 * <p>
 * In case that the request is answered with HTTP 401 (unauthorized), the request is repeated with
 * the stored access token if it changed meanwhile, or else after a successful token refresh.
 * <p>
 * If the request could not be answered, an IOException will be thrown if it was interrupted by some
 * connectivity error or any other failure.
 */
public class TokenAuthInterceptor implements AuthInterceptor, Interceptor {

    private static final Logger logger = LoggerFactory.getLogger("http");

    /**
     * Consulted only when a 401 came back with the same token the session still holds.
     */
    private final TokenRefresher tokenRefreshManager;

    private final ForcedUpgradeParser errorParser;

    private final UserSession userProfile;

    /**
     * Receives each non-null result parsed from a 403 body, emitted on the thread running the
     * intercepted call.
     */
    private final rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> errorSubject;

    /**
     * Receives USER_UNAUTHORIZED after a refresh reports the user unauthorized and all calls have
     * been cancelled.
     */
    private final com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> eventSubject;

    private final RequestHeaders headerProvider;

    /**
     * Used to cancel every queued and running call when a refresh fails.
     */
    private final Dispatcher dispatcher;

    public TokenAuthInterceptor(TokenRefresher tokenRefreshManager,
                                RequestHeaders headerProvider,
                                Dispatcher dispatcher,
                                ForcedUpgradeParser errorParser,
                                UserSession userProfile,
                                rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> errorSubject,
                                com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> eventSubject) {
        this.tokenRefreshManager = tokenRefreshManager;
        this.headerProvider = headerProvider;
        this.dispatcher = dispatcher;
        this.errorParser = errorParser;
        this.userProfile = userProfile;
        this.errorSubject = errorSubject;
        this.eventSubject = eventSubject;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only the first response goes through handleResponse, so a 401 or 403 returned by the
        // retry reaches the caller as is.
        return handleResponse(chain, chain.proceed(addAuthHeaders(chain)));
    }

    /**
     * Rebuilds from chain.request(), the request as it entered this interceptor, so a retry reads
     * the session token afresh instead of reusing the one sent first.
     */
    private Request addAuthHeaders(Chain chain) throws IOException {
        try {
            String accessToken = userProfile.getAccessToken();
            String bearerHeader = headerProvider.bearerHeader(accessToken);
            Request request = chain.request();
            logger.debug("Building " + request + " with access token " + StringUtils.endingInLastSix(accessToken));
            Request.Builder builder = request.newBuilder();
            // header() replaces any existing value of the same name rather than adding a second
            // one.
            builder.header("Authorization", bearerHeader);
            builder.header("User-Agent", headerProvider.getUserAgent());
            builder.header("Accept-Language", headerProvider.getLanguage());
            return builder.build();
        } catch (StorageException e) {
            // A missing stored token becomes an IoFailureException, so the call fails before
            // anything is sent.
            throw new IoFailureException("Attempted to build a request without having an access token");
        }
    }

    private Response handleResponse(Chain chain, Response response) throws IOException {
        // Only 401 and 403 change the flow; every other status, including success, is returned
        // untouched.
        switch (response.code()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                logger.error("ERROR RESPONSE: USER UNAUTHORIZED (" + response.request() + ")");
                response = retryOnUnauthorized(chain, response);
                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
                response = handleForbidden(response);
                break;
            default:
                break;
        }
        return response;
    }

    /**
     * Retries the request on unauthorization.
     */
    private Response retryOnUnauthorized(Chain chain, Response response) throws IOException {
        // Comparing the token the failed request carried with the one stored now detects a refresh
        // made by another call in the meantime, which avoids a second refresh for the same expiry.
        String accessTokenUsedInRequest = extractToken(response);
        // A storage failure yields the default string here instead of an exception.
        String accessTokenInUserProfile = getCurrentToken();

        logger.debug("Access token used by request: " + StringUtils.endingInLastSix(accessTokenUsedInRequest));
        logger.debug("Access token in user profile: " + StringUtils.endingInLastSix(accessTokenInUserProfile));

        if (!accessTokenUsedInRequest.equals(accessTokenInUserProfile)) {
            logger.debug("Token has been updated since request was performed: performing request again with new token...");
            // Closing the discarded 401 releases its connection before the chain runs again.
            response.close();
            response = retryWithNewToken(chain);
        } else if (handleTokenRefresh(tokenRefreshManager.refresh())) {
            logger.debug("Performing request with new token...");
            response.close();
            response = retryWithNewToken(chain);
        }
        return response;
    }

    /**
     * Only SUCCESS returns true and permits a retry. SOMETHING_WENT_WRONG cancels every dispatcher
     * call, UNAUTHORIZED also logs the user out, and any other value returns false with no side
     * effect.
     */
    private boolean handleTokenRefresh(TokenRefreshResult refreshResult) {
        boolean success = false;
        switch (refreshResult) {
            case SUCCESS:
                success = true;
                break;
            case SOMETHING_WENT_WRONG:
                logger.warn("Token refresh something went wrong error: cancelling all pending requests...");
                dispatcher.cancelAll();
                break;
            case UNAUTHORIZED:
                logger.warn("Token refresh unauthorized error: logging user out...");
                logoutUser();
                break;
            default:
                break;
        }
        return success;
    }

    private Response retryWithNewToken(Chain chain) throws IOException {
        Request request = addAuthHeaders(chain);
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            logger.warn("Error occurred while processing a request with the new access token", e);
            throw e;
        }
    }

    private void logoutUser() {
        // Pending calls are stopped before subscribers react to the logout reason.
        dispatcher.cancelAll();
        eventSubject.call(LogoutReason.USER_UNAUTHORIZED);
    }

    /**
     * Reads the 403 body and publishes the error parsed from it, if any.
     * Reading consumes the body, so the returned response carries a new body with the same content.
     */
    private Response handleForbidden(Response response) {
        try {
            // string() reads the whole body into memory, after which the original body cannot be
            // read again.
            String content = response.body().string();
            // The copy keeps the original content type, so later readers see the same media type.
            ResponseBody secondResponseBody = ResponseBody.create(response.body().contentType(), content);
            response = response.newBuilder().body(secondResponseBody).build();
            ForcedUpgradeInfo info = errorParser.parse(content);
            // A null parse result publishes nothing. Any exception is logged; once the body was
            // read, the response carrying the new body is returned.
            if (info != null) {
                errorSubject.onNext(info);
            }
        } catch (IOException e) {
            logger.debug("Failed to read response body of 403 response", e);
        } catch (Exception e) {
            logger.debug("Error cloning the response body", e);
        } finally {
            response.body().close();
        }
        return response;
    }

    private String extractToken(Response response) {
        final String authHeader = response.request().header("Authorization");
        // Drops the first seven characters, the length of "Bearer "; for example, "Bearer abc123"
        // yields "abc123".
        return authHeader.substring("Bearer ".length());
    }

    private String getCurrentToken() {
        String token = "";
        try {
            token = userProfile.getAccessToken();
        } catch (StorageException ignore) {
        }
        return token;
    }

}
