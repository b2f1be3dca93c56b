/*
 * Declares the telemetry upload as a plain Retrofit Call, so nothing is sent until the caller
 * executes or enqueues it.
 */
package de.torvatec.connected.lib.apis.gateway;

import de.torvatec.connected.lib.telemetry.events.EventBatch;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IPublicMapGatewayApi {

    @POST("/api/gateway/telemetry")
    Call<Void> sendTelemetryEvent(
            @Header("ocp-apim-subscription-key") String subscriptionKey, @Body EventBatch eventBatch);

}
