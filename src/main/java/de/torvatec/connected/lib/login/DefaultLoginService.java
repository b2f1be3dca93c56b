/*
 * Signs a user in against the GCDM identity API with a password grant, checks that the account is
 * activated, and exchanges the GCDM tokens for gateway tokens through a redirect-driven external
 * login. After that it starts background loads of profile, ConnectedDrive validation and
 * enrollment data. login emits a LoginOutcome. When GCDM rejects the credentials and fallback is
 * enabled, a second login against the migration API turns the result into a migration prompt. The
 * fields username and migrationPromptRequired carry per-attempt state: login resets them, and
 * later steps of the same chain read them. logout clears the user session and the POI search
 * history and publishes LOGGED_OUT through the shared login-state relay, in some cases only after
 * a remote logout sync.
 */
package de.torvatec.connected.lib.login;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.account.UserRegistration;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.models.GcdmAuthTokens;
import de.torvatec.connected.lib.apis.gcdm.response.SecretKnowledgeStatus;
import de.torvatec.connected.lib.apis.gcdm.models.customer.CustomerContainer;
import de.torvatec.connected.lib.apis.gcdm.models.customer.response.CustomerResponse;
import de.torvatec.connected.lib.apis.gcdm.models.salutation.Salutation;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.e.LoginState;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.UrlParamParser;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.error.gcdm.GcdmBaseException;
import de.torvatec.connected.lib.error.gcdm.GcdmDataException;
import de.torvatec.connected.lib.error.gcdm.GcdmException;
import de.torvatec.connected.lib.error.gcdm.GcdmFailureException;
import de.torvatec.connected.lib.error.gcdm.GcdmRequestException;
import de.torvatec.connected.lib.error.gcdm.GcdmResponseException;
import de.torvatec.connected.lib.session.service.SessionService;
import de.torvatec.connected.lib.usersession.LoginOutcome;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class DefaultLoginService implements LoginService, SessionService {

    private static final Logger LOG = LoggerFactory.getLogger("console");

    /**
     * Gateway API used only for external registration; calls through publicGatewayApi drive the
     * redirect-based token exchange.
     */
    private IGatewayApi gatewayApi;

    private IGcdmApi gcdmApi;

    private IMigrationGcdmApi migrationGcdmApi;

    private IPublicGatewayApi publicGatewayApi;

    private UserSession userSession;

    private SearchHistory poiSearchStore;

    private RemoteDriverSyncApi driverSyncService;

    private EnrollmentService enrollmentRepository;

    /**
     * Sent together with gcid on the account-status and salutation requests.
     */
    private String brand;

    private String gcid;

    private AnalyticsTracker analyticsTracker;

    /**
     * Shared login state: it receives LOGGED_IN only after a regular, non-migration login and
     * LOGGED_OUT from clearSession.
     */
    private Relay<LoginState, LoginState> loginStateRelay;

    /**
     * A trailing slash is appended when this is sent as redirect_uri, e.g. "app" becomes "app/".
     */
    private String redirectBaseUrl;

    private String basicAuthHeader;

    /**
     * When true, an AuthenticationFailedAppException from GCDM makes login retry the same
     * credentials against the migration API instead of failing.
     */
    private boolean allowAuthFallback;

    /**
     * Gates whether completeLogin also fetches the ConnectedDrive validation and stores the
     * country.
     */
    private boolean validateConnectedDrive;

    /**
     * User id of the latest login call. registerExternal reads it deep in the chain, where the
     * argument is no longer in scope.
     */
    private String username;

    /**
     * Set by the migration fallback and read by the final step of login to choose the outcome.
     * login resets it at the start of each attempt.
     */
    private boolean migrationPromptRequired;

    public DefaultLoginService(IGcdmApi gcdmApi,
                               IMigrationGcdmApi migrationGcdmApi,
                               IGatewayApi gatewayApi,
                               IPublicGatewayApi publicGatewayApi,
                               UserSession userSession,
                               SearchHistory poiSearchStore,
                               RemoteDriverSyncApi driverSyncService,
                               EnrollmentService enrollmentRepository,
                               String brand,
                               String gcid,
                               AnalyticsTracker analyticsTracker,
                               Relay<LoginState, LoginState> loginStateHolder,
                               String redirectBaseUrl,
                               String basicAuth,
                               boolean validateConnectedDrive,
                               boolean allowAuthFallback) {
        this.gcdmApi = gcdmApi;
        this.migrationGcdmApi = migrationGcdmApi;
        this.gatewayApi = gatewayApi;
        this.publicGatewayApi = publicGatewayApi;
        this.userSession = userSession;
        this.poiSearchStore = poiSearchStore;
        this.driverSyncService = driverSyncService;
        this.enrollmentRepository = enrollmentRepository;
        this.brand = brand;
        this.gcid = gcid;
        this.analyticsTracker = analyticsTracker;
        this.loginStateRelay = loginStateHolder;
        this.redirectBaseUrl = redirectBaseUrl;
        this.validateConnectedDrive = validateConnectedDrive;
        this.allowAuthFallback = allowAuthFallback;
        // basicAuth is used verbatim after the "Basic " prefix; no encoding happens here. Both the
        // GCDM and the migration password logins send this header.
        this.basicAuthHeader = "Basic " + basicAuth;
    }

    /**
     * Builds the login chain as follows. The password grant is posted to GCDM. A failure shows up
     * as an X-c2b-Exception response header, which leads either to the migration fallback or to a
     * mapped error. Without that header, the account must be activated, and then completeLogin
     * runs. Example: with allowAuthFallback true, the header "AuthenticationFailedAppException"
     * and a successful migration login, the flag becomes true and the result is
     * SHOW_MINI_ACCOUNT_MIGRATION_PROMPT, with no LOGGED_IN on the relay. If the migration login
     * also fails, its mapped error ends the stream.
     */
    @Override
    public Observable<LoginOutcome> login(final String userId, final String password) {
        this.username = userId;
        // Must be reset here, because the final map reads this field. A true left over from an
        // earlier attempt would otherwise turn a normal success into a migration prompt.
        this.migrationPromptRequired = false;
        return gcdmApi.postLogin(basicAuthHeader, "password", userId, password).flatMap(
                new Func1<Response<GcdmAuthTokens>, Observable<Response<Void>>>() {
                    @Override
                    public Observable<Response<Void>> call(final Response<GcdmAuthTokens> response) {
                        // Failure is decided by the presence of this header, not by the HTTP
                        // status. On this path the token body is never read.
                        String gcdmError = response.headers().get("X-c2b-Exception");

                        if (gcdmError != null) {
                            // Only an authentication failure with fallback enabled is retried.
                            // Locked, not-found, validation and unknown errors go straight to
                            // mapGcdmError.
                            if (shouldFallbackOnAuthFailure(gcdmError)) {
                                return loginForMigration(userId, password).map(
                                        new Func1<LoginOutcome, Response<Void>>() {
                                            @Override
                                            public Response<Void> call(LoginOutcome outcome) {
                                                // loginForMigration only ever emits
                                                // SHOW_MINI_ACCOUNT_MIGRATION_PROMPT, so whenever
                                                // this runs the flag ends up true.
                                                migrationPromptRequired =
                                                        outcome == LoginOutcome.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT;
                                                // The placeholder value is ignored downstream; only
                                                // the flag matters to the final map.
                                                return null;
                                            }
                                        });
                            }
                            return mapGcdmError(gcdmError);
                        }

                        // Tracked only once the GCDM header check has passed, so failed attempts
                        // never reach this event.
                        analyticsTracker.track(AnalyticsEvent.LOGIN_VALIDATED_BY_GCDM);

                        // Uses the GCDM access token from the response body. A status other than
                        // ACTIVATED fails the whole login with GcdmException before any gateway
                        // call is made.
                        return checkAccountActivated(response.body()).flatMap(new Func1<Boolean, Observable<Response<Void>>>() {
                            @Override
                            public Observable<Response<Void>> call(Boolean isActivated) {
                                return isActivated ? completeLogin(response)
                                        : Observable.error(new GcdmException("GCDM account is not activated"));
                            }
                        });
                    }
                }).map(
                new Func1<Response<Void>, LoginOutcome>() {
                    @Override
                    public LoginOutcome call(Response<Void> response) {
                        LoginOutcome outcome;

                        // The relay is notified only on the regular path. A migration prompt
                        // leaves the published login state unchanged.
                        if (migrationPromptRequired) {
                            outcome = LoginOutcome.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT;
                        } else {
                            loginStateRelay.call(LoginState.LOGGED_IN);
                            outcome = LoginOutcome.SUCCESSFUL_LOGIN_FROM_HOME_GCDM;
                        }

                        return outcome;
                    }
                });
    }

    /**
     * For USER_SELECTED_LOGOUT, the session is cleared only when the remote logout sync emits. If
     * the sync errors, the error is logged and still passed to the subscriber, and clearSession is
     * not reached. The sync path does nothing until it is subscribed. For every other reason,
     * clearSession runs at call time, and a single Singleton.INSTANCE is emitted.
     */
    @Override
    public Observable<Singleton> logout(LogoutReason logoutReason) {
        switch (logoutReason) {
            case USER_SELECTED_LOGOUT:
                return syncLogout().doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LOG.debug("Logout sync success");
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logSyncError(throwable);
                    }

                    private void logSyncError(Throwable throwable) {
                        LOG.error("Logout sync error", throwable);
                    }
                });
            default:
                clearSession();
                return Observable.just(Singleton.INSTANCE);
        }
    }

    /**
     * Clears the session once per item that performLogoutSync emits and replaces that item with
     * Singleton.INSTANCE.
     */
    private Observable<Singleton> syncLogout() {
        return driverSyncService.performLogoutSync().map(new Func1<Singleton, Singleton>() {
            @Override
            public Singleton call(Singleton singleton) {
                clearSession();
                return Singleton.INSTANCE;
            }
        });
    }

    /**
     * Stores are emptied before LOGGED_OUT is published, so relay observers that react to it
     * already see a cleared session and search history.
     */
    private void clearSession() {
        userSession.clear();
        poiSearchStore.clear();
        loginStateRelay.call(LoginState.LOGGED_OUT);
    }

    /**
     * Records the raw header value as the failure reason, then always returns an error Observable.
     * Each known header value maps to its own exception subclass; for example
     * "AccountLockedAppException" yields GcdmRequestException. Any unlisted value falls to
     * GcdmBaseException.
     */
    private Observable<Response<Void>> mapGcdmError(String gcdmError) {
        analyticsTracker.trackWithParam(AnalyticsEvent.GCDM_LOGIN_FAILED, new Pair<ParameterKey, String>(
                ParameterKey.FAILURE_REASON, gcdmError));

        switch (gcdmError) {
            case "NotFoundAppException":
                return Observable.error(new GcdmDataException("Gcid not found"));

            case "AuthenticationFailedAppException":
                return Observable.error(new GcdmResponseException("Failed to Authenticate"));

            case "AccountLockedAppException":
                return Observable.error(new GcdmRequestException("Account Locked"));

            case "ValidationAppException":
                return Observable.error(new GcdmFailureException("The provided authentication object is not valid"));

            default:
                return Observable.error(new GcdmBaseException("No mapping for this Gcdm error"));
        }
    }

    /**
     * Requests the account status with a bearer token built from the GCDM access token. The
     * comparison is exact and case-sensitive, so only "ACTIVATED" yields true.
     */
    private Observable<Boolean> checkAccountActivated(GcdmAuthTokens authTokens) {
        return gcdmApi.getUserAccount(gcid, brand, bearerToken(authTokens)).map(
                new Func1<SecretKnowledgeStatus, Boolean>() {
                    @Override
                    public Boolean call(SecretKnowledgeStatus secretKnowledgeStatus) {
                        return secretKnowledgeStatus.getStatus().equals("ACTIVATED");
                    }
                });
    }

    /**
     * Once the external login emits, this starts three fire-and-forget subscriptions and emits
     * null at once, without waiting for their results. Each of them handles its own errors, so a
     * failure in profile, validation or enrollment loading never fails the login.
     */
    private Observable<Response<Void>> completeLogin(final Response<GcdmAuthTokens> response) {
        return fetchExternalLogin(response.body()).flatMap(new Func1<Response<Void>, Observable<Response<Void>>>() {
            @Override
            public Observable<Response<Void>> call(Response<Void> externalLogin) {

                loadConnectedDriveProfile(response.body());

                if (validateConnectedDrive) {
                    loadConnectedDriveValidation(response.body());
                }

                loadEnrollmentEntry();

                return Observable.just(null);
            }
        });
    }

    /**
     * Requests the external login and expects a 302 redirect whose Location query decides the next
     * step. With access_token present, the gateway tokens are stored, and the user is registered
     * if no USID exists yet. With state present, the OAuth callback runs first. Any other status,
     * or a 302 with neither key, ends in an error that carries the status code. The callback and
     * new-registration paths call this method again with null tokens.
     */
    private Observable<Response<Void>> fetchExternalLogin(final GcdmAuthTokens authTokens) {
        return publicGatewayApi.getExternalLogin(buildLoginParams()).flatMap(
                new Func1<Response<Void>, Observable<Response<Void>>>() {
                    @Override
                    public Observable<Response<Void>> call(final Response<Void> response) {
                        if (302 == response.code()) {
                            // retrofit2/OkHttp header lookup ignores case, so a "Location" header
                            // is also found by this name.
                            String location = response.headers().get("location");
                            Map<String, String> queryParams = UrlParamParser.parseQueryParams(location);

                            if (queryParams == null) {
                                return Observable.error(new Throwable("Invalid Location URL"));
                            }

                            // Example: the query access_token=a&refresh_token=r stores a and r. If
                            // refresh_token is missing, its null value is passed to the session
                            // setter.
                            if (queryParams.containsKey("access_token")) {
                                // The redirect already carries the tokens
                                userSession.setAccessToken(queryParams.get("access_token"));
                                userSession.setRefreshToken(queryParams.get("refresh_token"));

                                // An empty USID means no gateway registration is stored yet, so
                                // registration has to happen before login can finish.
                                if (StringUtils.isEmpty(userSession.getUsid())) {
                                    return registerExternal();
                                }

                                // Emits the redirect response itself; completeLogin does not look
                                // at its contents.
                                return Observable.just(response);
                            } else if (queryParams.containsKey("state")) {
                                // The redirect asks for an OAuth callback first
                                return completeOAuthCallback(location, authTokens);
                            }
                        }

                        return Observable.error(new Throwable("External Login Failure: " + response.code()));
                    }
                });
    }

    /**
     * Registers the user held in the username field. A 200 stores the returned USID before
     * branching on the registered flag. Only the exact string "false" counts as a new user; any
     * other value, including null, takes the existing-user path.
     */
    private Observable<Response<Void>> registerExternal() {
        return gatewayApi.postRegisterExternal(username).flatMap(
                new Func1<Response<UserRegistration>, Observable<Response<Void>>>() {
                    @Override
                    public Observable<Response<Void>> call(Response<UserRegistration> response) {
                        if (200 == response.code()) {
                            userSession.setUsid(response.body().getUsid());

                            if ("false".equals(response.body().getRegistered())) {
                                // The user was not registered before
                                return onNewUserRegistered(response);
                            }

                            return onExistingUserRegistered(response);
                        }

                        return Observable.error(new Throwable("Register External Failure: " + response.code()));
                    }
                });

    }

    /**
     * Called for a user that has just registered with the Gateway.
     */
    private Observable<Response<Void>> onNewUserRegistered(Response<UserRegistration> response) {
        // Tracks the new-user registration, then runs the external login once more with null
        // tokens. The result of that second run becomes the result of this method.
        analyticsTracker.trackWithParams(
                AnalyticsEvent.LOGIN_VALIDATED_BY_GATEWAY,
                Arrays.asList(
                        new Pair<ParameterKey, String>(ParameterKey.REGISTRATION_TYPE, "new"),
                        new Pair<ParameterKey, String>(ParameterKey.USID, response.body().getUsid())));

        return fetchExternalLogin(null);
    }

    /**
     * Called for an existing user that has already registered with the Gateway in the past.
     */
    private Observable<Response<Void>> onExistingUserRegistered(Response<UserRegistration> response) {
        analyticsTracker.trackWithParams(
                AnalyticsEvent.LOGIN_VALIDATED_BY_GATEWAY,
                Arrays.asList(
                        new Pair<ParameterKey, String>(ParameterKey.REGISTRATION_TYPE, "existing"),
                        new Pair<ParameterKey, String>(ParameterKey.USID, response.body().getUsid())));

        // Nothing more is fetched for a known user; the null emission just lets completeLogin
        // continue.
        return Observable.just(null);
    }

    /**
     * Fixed query for the gateway's external login. It selects GCDM as provider and asks for a
     * token response that is delivered to the redirect URI.
     */
    private HashMap<String, String> buildLoginParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("provider", "GCDM");
        params.put("client_id", "self");
        params.put("redirect_uri", redirectBaseUrl + "/");
        params.put("response_type", "token");
        return params;
    }

    /**
     * Parses the Location query again. A null parse gives empty state and scope, while a missing
     * key gives null. A 302 from the callback leads to a fresh external login with null tokens;
     * any other status becomes an error.
     */
    private Observable<Response<Void>> completeOAuthCallback(String location, GcdmAuthTokens authTokens) {
        Map<String, String> queryParams = UrlParamParser.parseQueryParams(location);
        String state = queryParams != null ? queryParams.get("state") : "";
        String scope = queryParams != null ? queryParams.get("scope") : "";

        return publicGatewayApi.getOAuthCallback(buildCallbackParams(authTokens, state, scope)).flatMap(
                new Func1<Response<Void>, Observable<Response<Void>>>() {
                    @Override
                    public Observable<Response<Void>> call(Response<Void> response) {
                        if (302 == response.code()) {
                            return fetchExternalLogin(null);
                        }
                        return Observable.error(new Throwable("OAuth Callback Failure: " + response.code()));
                    }
                });
    }

    /**
     * Forwards the GCDM access and refresh tokens to the gateway callback, so authTokens must be
     * non-null here.
     */
    private HashMap<String, String> buildCallbackParams(GcdmAuthTokens authTokens, String state, String scope) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", authTokens.getAccessToken());
        params.put("refresh", authTokens.getRefreshToken());
        params.put("state", state);
        params.put("scope", scope);
        return params;
    }

    /**
     * Fire-and-forget profile load. A valid ConnectedDrive profile supplies first name, last name
     * and honorific. An invalid profile, or a request error, falls back to the GCDM salutation
     * using the same bearer token.
     */
    private void loadConnectedDriveProfile(GcdmAuthTokens authTokens) {
        final String authToken = bearerToken(authTokens);

        gcdmApi.getConnectedDriveProfile(authToken).subscribe
                (new Action1<CustomerResponse>() {
                    @Override
                    public void call(CustomerResponse customerResponse) {
                        onConnectedDriveProfile(customerResponse);
                    }

                    /**
                     * Saves the first name, last name, and title for ConnectedDrive users. If there is no ConnectedDrive user data,
                     * loads the GCDM salutation instead.
                     */
                    private void onConnectedDriveProfile(CustomerResponse connectedDriveProfile) {
                        if (isConnectedDriveProfileValid(connectedDriveProfile)) {
                            saveUserDetails(connectedDriveProfile.getCustomer().getFirstName(),
                                    connectedDriveProfile.getCustomer().getLastName(),
                                    connectedDriveProfile.getCustomer().getCustomer());
                        } else {
                            LOG.warn("ConnectedDriveProfile is not valid. Trying with GCDM...");
                            loadSalutation(authToken);
                        }
                    }
                },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onConnectedDriveProfileError(throwable);
                            }

                            private void onConnectedDriveProfileError(Throwable throwable) {
                                LOG.error("Unable to retrieve user's Connected Drive profile", throwable);
                                LOG.warn("Trying with GCDM, since the CD profile might not exist");
                                loadSalutation(authToken);
                            }
                        });
    }

    /**
     * A profile that has only a last name still counts as invalid, because a non-empty first name
     * is required.
     */
    private boolean isConnectedDriveProfileValid(CustomerResponse connectedDriveProfile) {
        return connectedDriveProfile != null
                && connectedDriveProfile.getCustomer() != null
                && StringUtils.isNotEmpty(connectedDriveProfile.getCustomer().getFirstName());
    }

    /**
     * Fire-and-forget salutation load that stores first name, last name and title. Errors and null
     * responses are only logged, so the stored names stay as they were.
     */
    private void loadSalutation(String authToken) {
        gcdmApi.retrieveSalutation(authToken, gcid, brand).subscribe(new Action1<Salutation>() {
            @Override
            public void call(Salutation salutation) {
                onSalutation(salutation);
            }

            /**
             * Saves the first name, last name, and title from the salutation.
             */
            private void onSalutation(Salutation salutation) {
                if (salutation != null) {
                    saveUserDetails(salutation.getFirstName(), salutation.getLastName(), salutation.getTitle());
                } else {
                    LOG.warn("Salutation response is NULL. There is no data to save for this user");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onSalutationError(throwable);
            }

            private void onSalutationError(Throwable throwable) {
                LOG.error("Unable to retrieve user's GCDM salutation", throwable);
            }
        });
    }

    /**
     * Subscribes to the enrollment status only for its side effects; the emitted value is only
     * acknowledged by a debug log.
     */
    private void loadEnrollmentEntry() {
        enrollmentRepository.fetchStatus().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isEntered) {
                onEnrollmentEntry(isEntered);
            }

            private void onEnrollmentEntry(Boolean isEntered) {
                LOG.debug("get enrollment entry success");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onEnrollmentEntryError(throwable);
            }

            private void onEnrollmentEntryError(Throwable throwable) {
                LOG.warn("Unable to get enrollment entry", throwable);
            }
        });
    }

    /**
     * Writes straight to the session. PreferencesUserSession stores any null field as an empty
     * string.
     */
    private void saveUserDetails(String firstName, String lastName, String salutation) {
        userSession.setFirstName(firstName);
        userSession.setLastName(lastName);
        userSession.setHonorific(salutation);
    }

    /**
     * Fire-and-forget validation fetch that stores the customer's ConnectedDrive country. Errors
     * are logged as warnings and leave the stored country unchanged.
     */
    private void loadConnectedDriveValidation(GcdmAuthTokens authTokens) {
        gcdmApi.getConnectedDriveProfileValidation(bearerToken(authTokens)).subscribe(new Action1<CustomerContainer>() {
                                                                                  @Override
                                                                                  public void call(CustomerContainer customerContainer) {
                                                                                      onConnectedDriveValidation(customerContainer);
                                                                                  }

                                                                                  /**
                                                                                   * Saves the user's ConnectedDrive country.
                                                                                   */
                                                                                  private void onConnectedDriveValidation(CustomerContainer customerContainer) {
                                                                                      userSession.setConnectedDriveCountry(
                                                                                              customerContainer.getCustomer().getCountry());
                                                                                  }
                                                                              },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onConnectedDriveValidationError(throwable);
                    }

                    private void onConnectedDriveValidationError(Throwable throwable) {
                        LOG.warn("Unable to retrieve user's ConnectedDrive profile validation", throwable);
                    }
                });
    }

    /**
     * Requires non-null tokens. Produces the "Bearer <access token>" header value used for all
     * GCDM calls that follow the password login.
     */
    private String bearerToken(GcdmAuthTokens authTokens) {
        return "Bearer " + authTokens.getAccessToken();
    }

    /**
     * The flag and an exact match on the authentication-failure value are both required.
     */
    private boolean shouldFallbackOnAuthFailure(String gcdmError) {
        return allowAuthFallback
                && gcdmError.equals("AuthenticationFailedAppException");
    }

    /**
     * Posts the same credentials to the migration API. A header error is mapped just as in the
     * main login, so GCDM_LOGIN_FAILED is tracked a second time. On success it always emits
     * SHOW_MINI_ACCOUNT_MIGRATION_PROMPT, and the migration tokens are not stored.
     */
    private Observable<LoginOutcome> loginForMigration(String username, String password) {
        return migrationGcdmApi.postLogin(basicAuthHeader, "password", username, password).flatMap(
                new Func1<Response<GcdmAuthTokens>, Observable<Response<Void>>>() {
                    @Override
                    public Observable<Response<Void>> call(final Response<GcdmAuthTokens> response) {
                        String gcdmError = response.headers().get("X-c2b-Exception");

                        if (gcdmError != null) {
                            return mapGcdmError(gcdmError);
                        }

                        return Observable.just(null);
                    }
                }).map(
                new Func1<Response<Void>, LoginOutcome>() {
                    @Override
                    public LoginOutcome call(Response<Void> response) {
                        return LoginOutcome.SHOW_MINI_ACCOUNT_MIGRATION_PROMPT;
                    }
                });
    }
}
