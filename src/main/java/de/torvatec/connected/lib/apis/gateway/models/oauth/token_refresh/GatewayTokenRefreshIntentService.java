/*
 * Performs one OAuth refresh-token grant for each handled intent, on the IntentService worker
 * thread. createIntent packs the two header values into extras, onCreate fills the four dependency
 * fields, and onHandleIntent reads the stored refresh token, calls the gateway and blocks until
 * the response has been mapped. Every path that reaches a response or an exception records the
 * outcome on refreshStatus and publishes a TokenRefreshResult on resultCallback. On success, the
 * new tokens are written to tokenStorage before SUCCESS is published.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.storage.StorageWriteException;
import de.torvatec.connected.lib.usersession.UserSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressWarnings("Convert2Lambda")
public class GatewayTokenRefreshIntentService extends IntentService {

    private static final Logger log = LoggerFactory.getLogger("http");

    /**
     * Extra keys that carry the header values from createIntent to onHandleIntent.
     */
    private static final String extraOauthHeader = "extraOauthHeader";
    private static final String extraUaHeader = "extraUaHeader";

    /**
     * The dependency fields stay null until onCreate injects them. They are package-private so the
     * members injector in this package can assign them.
     */
    IPublicGatewayApi gatewayApi;

    PublishRelay<TokenRefreshResult> resultCallback;

    UserSession tokenStorage;

    TokenRefreshManager refreshStatus;

    public GatewayTokenRefreshIntentService() {
        super("GatewayTokenRefreshIntentService");
    }

    public static Intent createIntent(Context context, String oauthHeader, String uaHeader) {
        Intent intent = new Intent(context, GatewayTokenRefreshIntentService.class);
        intent.putExtra(extraOauthHeader, oauthHeader);
        intent.putExtra(extraUaHeader, uaHeader);

        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before any intent is handled, because onHandleIntent
        // dereferences every injected field.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onHandleIntent(Intent intent) {
        log.debug("Starting token refresh on thread: " + Thread.currentThread().getName());

        // A null intent only logs and publishes no result, unlike the failure branches below.
        if (intent != null) {
            try {
                final String oauthHeader = intent.getStringExtra(extraOauthHeader);
                final String uaHeader = intent.getStringExtra(extraUaHeader);
                // The refresh token is read from storage when the intent is handled, not passed in
                // the intent.
                final String refreshToken = tokenStorage.getRefreshToken();

                log.debug("Attempting token refresh with refresh token " + StringUtils.endingInLastSix(refreshToken));

                // The grant type "refresh_token" is sent with the stored token.
                // toBlocking().first() keeps this thread waiting for the single response, so
                // onHandleIntent returns only after the response has been handled.
                gatewayApi.refreshToken(oauthHeader, uaHeader, "refresh_token", refreshToken)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs once when the request is subscribed, before any response
                                // arrives.
                                refreshStatus.markRequested();
                            }
                        })
                        .subscribeOn(Schedulers.immediate())  // Keeps the work on the IntentService thread
                        .map(new Func1<Response<TokenResponse>, Void>() {
                            @Override
                            public Void call(Response<TokenResponse> response) {
                                // Mapping: 200 with both tokens non-empty gives SUCCESS, and 200
                                // with a missing or empty token gives SOMETHING_WENT_WRONG. 400
                                // gives UNAUTHORIZED. Any other code, for example 401 or 500,
                                // gives SOMETHING_WENT_WRONG.
                                if (response.code() == 200) {
                                    TokenResponse tokenResponse = response.body();
                                    if (isValidResponse(tokenResponse)) {
                                        handleSuccess(tokenResponse);
                                    } else {
                                        log.warn("Refresh token success but invalid response");
                                        handleFailure(response, TokenRefreshResult.SOMETHING_WENT_WRONG);
                                    }

                                } else if (response.code() == 400) {
                                    log.warn("400 response on a refresh token request");
                                    handleFailure(response, TokenRefreshResult.UNAUTHORIZED);

                                } else {
                                    log.warn("Non-400 response on a refresh token request (" + response.code() + ")");
                                    handleFailure(response, TokenRefreshResult.SOMETHING_WENT_WRONG);
                                }
                                // The map is used only for its side effects, and null is the only
                                // value a Void can hold.
                                return null;
                            }
                        })
                        .toBlocking().first();

            } catch (StorageWriteException e) {
                log.warn("Refresh token not available", e);
                resultCallback.call(TokenRefreshResult.SOMETHING_WENT_WRONG);
            } catch (RuntimeException e) {
                log.warn("Token refresh request failed", e);
                resultCallback.call(TokenRefreshResult.SOMETHING_WENT_WRONG);
            }

        } else {
            log.warn("Null Intent: token refresh could not be performed");
        }
    }

    private void handleSuccess(TokenResponse tokenResponse) {
        log.debug("Refresh token success and valid response");
        // The order is store, mark, publish, so tokens are written before SUCCESS goes out.
        storeTokens(tokenResponse);
        refreshStatus.markSuccessful();
        resultCallback.call(TokenRefreshResult.SUCCESS);
    }

    private void storeTokens(TokenResponse tokenResponse) {
        String accessToken = tokenResponse.getAccessToken();
        String refreshToken = tokenResponse.getRefreshToken();

        tokenStorage.setAccessToken(accessToken);
        tokenStorage.setRefreshToken(refreshToken);

        // Tokens are logged through endingInLastSix rather than in full.
        log.debug("Stored new tokens in user profile: "
                + "access token " + StringUtils.endingInLastSix(accessToken)
                + ", refresh token " + StringUtils.endingInLastSix(refreshToken));
    }

    private void handleFailure(Response<TokenResponse> response, TokenRefreshResult failureType) {
        // The failure, with its response details, is recorded before the failure type is
        // published.
        refreshStatus.markFailed(response);
        resultCallback.call(failureType);
    }

    /**
     * Both tokens must be non-empty. For example, a body with only an access token is rejected.
     */
    private Boolean isValidResponse(TokenResponse tokenResponse) {
        return tokenResponse != null
                && !StringUtils.isEmpty(tokenResponse.getAccessToken())
                && !StringUtils.isEmpty(tokenResponse.getRefreshToken());
    }
}
