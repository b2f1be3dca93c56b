/*
 * Fetches the privacy policy, terms of use and ConnectedDrive terms as raw strings through the
 * public gateway. Each of the three methods calls its own gateway endpoint with the brand and
 * locale fixed at construction plus the document id and version from the given config. It then
 * turns the Retrofit response into a string or an error through parseBody and delivers the result
 * on the computation scheduler. The three pipelines differ only in the endpoint they call.
 */
package de.torvatec.connected.lib.eula.acceptance;

import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyConfig;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUse;
import de.torvatec.connected.lib.error.search.SearchException;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Response;

/**
 * Read the terms of use, privacy policy and connected drive terms
 * from the content server.
 */

public class ContentServerTermsProvider implements TermsProvider {

    private IPublicGatewayApi gatewayApi;
    private SchedulerProvider schedulers;
    /**
     * Brand and locale are set once, with no setters, and are sent with every request, so a
     * different locale needs a new provider.
     */
    private String brand;
    private String locale;

    /**
     * Arguments arrive as locale then brand, while the gateway calls take brand first; swapping
     * them at a call site still compiles but sends the wrong values.
     */
    public ContentServerTermsProvider(IPublicGatewayApi gatewayApi,
                                      SchedulerProvider schedulerProvider,
                                      String locale,
                                      String brand) {
        this.gatewayApi = gatewayApi;
        this.schedulers = schedulerProvider;
        this.brand = brand;
        this.locale = locale;
    }

    @Override
    public rx.Observable<String> getPrivacyPolicy(PrivacyConfig config) {
        // subscribeOn makes both the gateway request and the flatMap below, which reads the body,
        // run on the IO scheduler; observeOn only moves the emitted string to the computation
        // scheduler, so subscribers receive it there rather than on the caller's thread.
        return gatewayApi.getPrivacyPolicyFromContentServer(brand,
                config.getDocumentId(), config.getDocumentVersion(), locale)
                .subscribeOn(schedulers.ioScheduler())
                .flatMap(new rx.functions.Func1<Response<ResponseBody>, rx.Observable<String>>() {
                    @Override
                    public rx.Observable<String> call(Response<ResponseBody> response) {
                        return parseBody(response);
                    }
                })
                .observeOn(schedulers.computationScheduler());
    }

    @Override
    public rx.Observable<String> getTermsOfUse(TermsOfUse config) {
        return gatewayApi.getTermsOfUseFromContentServer(brand,
                config.getDocumentId(), config.getDocumentVersion(), locale)
                .subscribeOn(schedulers.ioScheduler())
                .flatMap(new rx.functions.Func1<Response<ResponseBody>, rx.Observable<String>>() {
                    @Override
                    public rx.Observable<String> call(Response<ResponseBody> response) {
                        return parseBody(response);
                    }
                })
                .observeOn(schedulers.computationScheduler());
    }

    @Override
    public rx.Observable<String> getConnectedDriveTerms(ConnectedDriveConfig config) {
        return gatewayApi.getConnectedDriveTermsOfUseFromContentServer(
                brand,
                config.getDocumentId(),
                config.getDocumentVersion(),
                locale)
                .subscribeOn(schedulers.ioScheduler())
                .flatMap(new rx.functions.Func1<Response<ResponseBody>, rx.Observable<String>>() {
                    @Override
                    public rx.Observable<String> call(Response<ResponseBody> response) {
                        return parseBody(response);
                    }
                })
                .observeOn(schedulers.computationScheduler());
    }

    /**
     * Reads the whole response body into one String. An IOException while reading is not thrown
     * out of call; it is wrapped in a SearchException and passed to rx.Observable.error instead.
     */
    private rx.Observable<String> parseBody(Response<ResponseBody> response) {
        // A non-2xx status or a missing body becomes an error carrying the HTTP code, so a 404
        // gives a message ending in 404 and subscribers see onError rather than an empty string.
        if (!response.isSuccessful() || response.body() == null) {
            return rx.Observable.error(new SearchException("Error response from content server: " + response.code()));
        }
        String body;
        try {
            // string() reads the whole stream into memory, and an OkHttp body can be consumed only
            // once, so nothing else may read this body.
            body = response.body().string();
        } catch (IOException e) {
            return rx.Observable.error(new SearchException("Error parsing response from content server"));
        }
        return rx.Observable.just(body);
    }
}
