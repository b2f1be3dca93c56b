/*
 * Records token-refresh progress in a preference entry and reports each stage as an analytics
 * event. markSuccessful and markFailed write the stored status and then track the matching event.
 * markFailed also adds the HTTP code, message and error body as parameters. markRequested only
 * tracks an event and leaves the stored status untouched. getStatus reads the stored value back,
 * and a subscription made in the constructor removes it on every login or logout.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

import rx.functions.Action1;

public class TokenRefreshStatusTracker implements TokenRefreshManager {

    private static final Logger log = LoggerFactory.getLogger("http");

    /**
     * Preference key that holds the last stored status value.
     */
    private final String statusKey = "current_refresh_status";

    private AnalyticsTracker eventTracker;
    private PreferenceStore preferences;
    private LoginStatus lifecycleEvents;

    public TokenRefreshStatusTracker(final PreferenceStore preferences,
                                     final AnalyticsTracker eventTracker,
                                     final LoginStatus lifecycleEvents) {
        this.eventTracker = eventTracker;
        this.preferences = preferences;
        this.lifecycleEvents = lifecycleEvents;

        // Subscribing in the constructor makes resets apply from the moment the tracker is
        // created.
        subscribeToResets();
    }

    @Override
    public TokenRefreshStatus getStatus() {
        TokenRefreshStatus status;
        try {
            // The stored value is uppercased to match the enum constant names. A value that
            // matches no constant gives UNKNOWN instead of throwing.
            status = TokenRefreshStatus.valueOf(preferences.getString(statusKey).toUpperCase());
        } catch (IllegalArgumentException e) {
            status = TokenRefreshStatus.UNKNOWN;
        }

        return status;
    }

    @Override
    public TokenRefreshStatus getRefreshStatus() {
        return getStatus();
    }

    @Override
    public void markRequested() {
        // REQUESTED is only tracked, never stored, so getStatus keeps returning the previous
        // outcome while a request is running.
        reportStatus(TokenRefreshStatus.REQUESTED);
    }

    @Override
    public void markSuccessful() {
        preferences.putString(statusKey, TokenRefreshStatus.SUCCESSFUL.getValue());
        reportStatus(TokenRefreshStatus.SUCCESSFUL);
    }

    @Override
    public void markFailed(Response<TokenResponse> response) {
        // The status is written first, then the details are reported.
        preferences.putString(statusKey, TokenRefreshStatus.FAILED.getValue());
        reportFailureDetails(response);
    }

    private void reportFailureDetails(Response<TokenResponse> response) {
        int statusCode = response.code();
        String message = response.message();
        String errorMessage = "";
        try {
            // The error body is read only for unsuccessful responses. For example, a 200 with
            // invalid tokens reports an empty errorMessage, and an IOException while reading also
            // leaves it empty.
            if (!response.isSuccessful() && response.errorBody() != null) {
                errorMessage = response.errorBody().string();
            }
        } catch (IOException e) {
            // do nothing
        }

        // Code, message and error body become the three parameters of the failure event.
        List<Pair<ParameterKey, String>> parameters = Arrays.asList(
                new Pair<>(ParameterKey.HTTP_STATUS_CODE, String.valueOf(statusCode)),
                new Pair<>(ParameterKey.TOKEN_REFRESH_FAILURE_MESSAGE, message),
                new Pair<>(ParameterKey.TOKEN_REFRESH_FAILURE_ERROR_MESSAGE, errorMessage));

        reportStatusWithDetails(TokenRefreshStatus.FAILED, parameters);

        log.debug("Refresh token error: { " +
                "statusCode: " + statusCode
                + ", message: " + message
                + ", errorMessage: " + errorMessage + " }");
    }

    private void reportStatus(TokenRefreshStatus status) {
        // Null params are passed only for REQUESTED and SUCCESSFUL, whose events take no
        // parameters.
        reportStatusWithDetails(status, null);
    }

    private void reportStatusWithDetails(TokenRefreshStatus status, List<Pair<ParameterKey, String>> params) {
        // Statuses outside these three cases, such as UNKNOWN, track nothing.
        switch (status) {
            case REQUESTED:
                eventTracker.track(AnalyticsEvent.REFRESH_TOKEN_REQUESTED);
                break;
            case SUCCESSFUL:
                eventTracker.track(AnalyticsEvent.REFRESH_TOKEN_SUCCEEDED);
                break;
            case FAILED:
                eventTracker.trackWithParams(AnalyticsEvent.REFRESH_TOKEN_FAILED, params);
                break;
        }
    }

    @SuppressWarnings("Convert2Lambda")
    private void subscribeToResets() {
        // Login and logout both remove the stored status, so a status from a previous session is
        // not read back.
        lifecycleEvents.onLoggedIn()
                .mergeWith(lifecycleEvents.onLoggedOut())
                .subscribe(new Action1<Void>() {
                    public void call(Void aVoid) {
                        clearStoredStatus(aVoid);
                    }
                });
    }

    private void clearStoredStatus(Void aVoid) {
        preferences.remove(statusKey);
    }
}
