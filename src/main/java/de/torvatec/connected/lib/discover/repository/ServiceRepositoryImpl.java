/*
 * Fetches discover news and contents from the gateway API, runs the calls on the I/O scheduler and
 * delivers results on the computation scheduler, so subscribers that touch views must switch
 * threads themselves. News is requested by brand and the current region name; contents use the app
 * version, locale values and the configured language.
 */
package de.torvatec.connected.lib.discover.repository;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceConfigurationsResponse;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsResponse;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.locale.LocaleSource;

import rx.Observable;
import rx.Subscriber;

public class ServiceRepositoryImpl implements ServiceRepository {

    private IGatewayApi gatewayApi;
    private ConnectedApplication appInfo;
    private LocaleSource localeSource;
    private SchedulerProvider schedulers;
    private LocationRegionProvider provider;
    private String brand;
    private String language;

    public ServiceRepositoryImpl(ConnectedApplication appInfo, IGatewayApi gatewayApi,
                                 LocaleSource localeSource, SchedulerProvider schedulers,
                                 LocationRegionProvider provider, String brand, String language) {
        this.appInfo = appInfo;
        this.gatewayApi = gatewayApi;
        this.localeSource = localeSource;
        this.schedulers = schedulers;
        this.provider = provider;
        this.brand = brand;
        this.language = language;
    }

    @Override
    public Observable<ServiceNewsResponse> getNews() {
        // Wrapping the region lookup in create defers it until subscription, so it runs on the I/O
        // scheduler and each subscription reads the region as it is then.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(provider.regionName());
                subscriber.onCompleted();
            }
        }).flatMap(new rx.functions.Func1<String, Observable<ServiceNewsResponse>>() {
            @Override
            public Observable<ServiceNewsResponse> call(String regionName) {
                return gatewayApi.getServiceNews(brand, regionName);
            }
        }).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.computationScheduler());
    }

    @Override
    public Observable<ServiceConfigurationsResponse> getContents() {
        // Unlike in getNews, these locale values are read when getContents is called, not when its
        // result is subscribed; the default region is lowercased, so DE becomes de.
        String country = localeSource.getDefaultRegion().toLowerCase();
        String brand = localeSource.getLanguageCountry();
        return gatewayApi.getServiceContents(appInfo.getAppVersion(), country, brand, language)
                .subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.computationScheduler());
    }
}
