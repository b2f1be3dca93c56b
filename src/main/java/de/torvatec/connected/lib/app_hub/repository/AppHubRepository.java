/*
 * Fetches the app hub catalogue from the public gateway for the configured brand and current
 * locale, and turns it into HubData through the factory. The gateway call is subscribed on the I/O
 * scheduler. Subscribers receive the mapped HubData on the computation scheduler.
 */
package de.torvatec.connected.lib.app_hub.repository;

import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.apps.AppCatalog;
import de.torvatec.connected.lib.app_hub.data.HubData;
import de.torvatec.connected.lib.app_hub.data.HubDataFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.locale.LocaleSource;

import rx.Observable;
import rx.functions.Func1;

public class AppHubRepository implements AppHubDataSource {

    private IPublicGatewayApi gatewayApi;
    private LocaleSource localeSource;
    private SchedulerProvider schedulers;
    private HubDataFactory mapper;
    private String brand;

    public AppHubRepository(IPublicGatewayApi gatewayApi, LocaleSource localeSource, SchedulerProvider schedulers, HubDataFactory mapper, String brand) {
        this.gatewayApi = gatewayApi;
        this.localeSource = localeSource;
        this.schedulers = schedulers;
        this.mapper = mapper;
        this.brand = brand;
    }
    @Override
    public Observable<HubData> fetchAppHub() {
        // Region and locale are read and lowercased when fetchAppHub is called, not at
        // subscription time. A locale change after the call is therefore not seen by the returned
        // Observable.
        String country = localeSource.getDefaultRegion().toLowerCase();
        String language = localeSource.getSupportedLocaleTag().toLowerCase();
        return gatewayApi.getAppHub(brand, country, language)
                .map(new Func1<AppCatalog, HubData>() {
                    @Override
                    public HubData call(AppCatalog out) {
                        return toHubData(out);
                    }
                    public HubData toHubData(AppCatalog dto) {
                        // Only the application services and the A4A-ready apps of the catalogue
                        // reach HubData; the factory decides how they are shaped.
                        return mapper.create(dto.getApplicationServices(), dto.getA4aReadyApps());
                    }
                })
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }
}
