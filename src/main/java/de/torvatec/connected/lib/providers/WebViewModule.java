/*
 * Constructs the web-view pieces: a JavascriptBridgeImpl from six collaborators, and a
 * GatewayEnrollmentService from a gateway API, a user session and schedulers. Both methods build a
 * new object on every call and keep no state. WebViewControllerProvider and VehicleModelProvider
 * call them with freshly fetched dependencies.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.enrollment.GatewayEnrollmentService;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.web_view.bridge.JavascriptBridge;
import de.torvatec.connected.lib.web_view.bridge.JavascriptBridgeImpl;
import rx.subscriptions.CompositeSubscription;

public class WebViewModule {

    public JavascriptBridge createWebViewController(Context context, IntentFactory intentFactory,
            SchedulerProvider schedulerProvider, CompositeSubscription compositeSubscription,
            UserSession authStore, TokenRefresher tokenRefresher) {
        return new JavascriptBridgeImpl(context, intentFactory, schedulerProvider,
                compositeSubscription, authStore, tokenRefresher);
    }

    /**
     * Named for a vehicle model, yet it returns a GatewayEnrollmentService; its schedulers
     * parameter is passed through unchanged.
     */
    public EnrollmentService createVehicleModel(IGatewayApi gatewayApi, UserSession authStore,
            SchedulerProvider schedulers) {
        return new GatewayEnrollmentService(gatewayApi, authStore, schedulers);
    }
}
