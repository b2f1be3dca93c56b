package de.torvatec.connected.lib.discover.presenter;

import com.a.b.a_2;
import com.a.b.c_2;

import de.torvatec.connected.lib.apis.gateway.models.service.ServiceConfigurationsResponse;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceItem;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsItem;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsResponse;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.discover.ServiceKind;
import de.torvatec.connected.lib.discover.cache.ServiceCache;
import de.torvatec.connected.lib.discover.repository.ServiceRepository;

import java.util.List;

import rx.c.f_2;
import rx.c.g_2;
import rx.e_2;
import rx.k;

public class DiscoverPresenterImpl
        implements DiscoverPresenter
{


    private c_2<LoadingState> loadingState = c_2.a();

    private c_2<Integer> newsCount = c_2.a();


    private c_2<Integer> contentsCount = c_2.a();

    /**
     * Starts at false, so contents count as unavailable until the cache or a response supplies a
     * non-empty list.
     */
    private a_2<Boolean> contentsAvailable = a_2.a(false);

    /**
     * Both completion flags start false. Only when both are true does the combination in
     * subscribeLoadingState push LOADING_COMPLETED.
     */
    private a_2<Boolean> newsCompleted = a_2.a(false);

    private a_2<Boolean> contentsCompleted = a_2.a(false);


    private c_2<de.torvatec.connected.lib.discover.model.ServiceItem> serviceSelected = c_2.a();

    private ServiceRepository discoverService;

    private ServiceCache storage;


    private rx.i.b_2 subscriptions;


    private List<ServiceNewsItem> serviceNews;

    private List<ServiceItem> serviceContents;


    public DiscoverPresenterImpl(ServiceRepository service,
                                 ServiceCache storage,
                                 rx.i.b_2 subscriptions)
    {
        this.discoverService = service;
        this.storage = storage;
        this.subscriptions = subscriptions;
        // Subscribed in the constructor, before init can start either request, so no completion
        // flag is set before it is observed.
        subscribeLoadingState();
    }


    @Override
    public void init()
    {
        // INIT_LOADING goes out first. Cached lists are published next so the view has data before
        // either request returns.
        loadingState.call(LoadingState.INIT_LOADING);
        loadCachedData();
        fetchServiceNews();
        fetchServiceContents();
    }


    @Override
    public void deinit()
    {
        // This also disposes of the loading-state combination added in the constructor.
        subscriptions.unsubscribe();
    }


    @Override
    public c_2<LoadingState> getLoadingState()
    {
        return loadingState;
    }


    @Override
    public List<ServiceNewsItem> getServiceNews()
    {
        return serviceNews;
    }


    @Override
    public e_2<Integer> getNewsCount()
    {
        return newsCount;
    }


    @Override
    public e_2<Integer> getContentsCount()
    {
        return contentsCount;
    }


    @Override
    public List<ServiceItem> getServiceContents()
    {
        return serviceContents;
    }


    @Override
    public e_2<Boolean> getContentsAvailable()
    {
        return contentsAvailable;
    }


    @Override
    public c_2<de.torvatec.connected.lib.discover.model.ServiceItem> getServiceSelected()
    {
        return serviceSelected;
    }


    @Override
    public void openService(int serviceIndex)
    {
        // Throws if serviceContents is null or the index is out of range. The transition type is
        // upper-cased to match a ServiceKind constant name, and valueOf throws for any other
        // value.
        ServiceItem serviceItem = serviceContents.get(serviceIndex);
        serviceSelected.call(new de.torvatec.connected.lib.discover.model.ServiceItem(
                ServiceKind.valueOf(serviceItem.getTransitionType().toUpperCase()),
                serviceItem.getUri(),
                serviceItem.getName()));
    }


    private void loadCachedData()
    {
        // A missing or empty cache entry still replaces the field, possibly with null, but
        // publishes no count.
        serviceNews = (List<ServiceNewsItem>) storage.get("service_news_key");
        if (null != serviceNews && !serviceNews.isEmpty())
        {
            newsCount.call(serviceNews.size());
        }
        serviceContents = (List<ServiceItem>) storage.get("service_contents_key");
        if (null != serviceContents && !serviceContents.isEmpty())
        {
            contentsCount.call(serviceContents.size());
            contentsAvailable.call(true);
        }
    }


    // Loading is completed once both the news and the contents requests have finished.
    private void subscribeLoadingState()
    {
        // The combiner is true only when both flags are true. LOADING_COMPLETED is pushed from
        // that combined result.
        subscriptions.a(
                e_2.a(newsCompleted, contentsCompleted, new g_2<Boolean, Boolean, Boolean>()
                {
                    @Override
                    public Boolean call(Boolean serviceCompleted, Boolean contentsCompleted)
                    {
                        return serviceCompleted && contentsCompleted;
                    }
                })
                        .b(new f_2<Boolean, Boolean>()
                        {
                            @Override
                            public Boolean call(Boolean aBoolean)
                            {
                                return aBoolean;
                            }
                        })
                        .d(new rx.c.b_2<Boolean>()
                        {
                            @Override
                            public void call(Boolean aBoolean)
                            {
                                loadingState.call(LoadingState.LOADING_COMPLETED);
                            }
                        })
        );
    }


    private void fetchServiceNews()
    {
        discoverService.getNews()
                .b(new k<ServiceNewsResponse>()
                {
                    @Override
                    public void onNext(ServiceNewsResponse newsResponse)
                    {
                        handleNewsResponse(newsResponse);
                    }


                    @Override
                    public void onCompleted()
                    {
                        // Completion is flagged on both success and error, so a failed request
                        // cannot hold the loading state at INIT_LOADING.
                        newsCompleted.call(true);
                    }


                    @Override
                    public void onError(Throwable e)
                    {
                        newsCompleted.call(true);
                    }


                    private void handleNewsResponse(ServiceNewsResponse serviceNewsResponse)
                    {
                        // The response replaces the list even when it is null or empty. Only a
                        // non-empty list is cached and its count published.
                        serviceNews = serviceNewsResponse.getResult();
                        if (null != serviceNews && !serviceNews.isEmpty())
                        {
                            storage.put("service_news_key", serviceNews);
                            newsCount.call(serviceNews.size());
                        }
                    }
                });
    }


    private void fetchServiceContents()
    {
        discoverService.getContents()
                .b(new k<ServiceConfigurationsResponse>()
                {
                    @Override
                    public void onNext(ServiceConfigurationsResponse contentsResponse)
                    {
                        handleContentsResponse(contentsResponse);
                    }


                    @Override
                    public void onCompleted()
                    {
                        contentsCompleted.call(true);
                    }


                    @Override
                    public void onError(Throwable e)
                    {
                        contentsCompleted.call(true);
                    }


                    private void handleContentsResponse(ServiceConfigurationsResponse configurationsResponse)
                    {
                        serviceContents = configurationsResponse.getServices();
                        // Unlike news, an empty contents list is cached and published: count 0 and
                        // contentsAvailable false.
                        if (null != serviceContents)
                        {
                            contentsCount.call(serviceContents.size());
                            storage.put("service_contents_key", serviceContents);
                            contentsAvailable.call(!serviceContents.isEmpty());

                        }
                    }
                });
    }
}
