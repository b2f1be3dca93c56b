/*
 * Loads Discover news and service contents for a view. init first publishes cached lists from
 * ServiceCache, then requests fresh ones from ServiceRepository, caching results and publishing
 * counts through relays. Two completion flags are set when each request completes or fails. A
 * combiner built in the constructor joins them, so LOADING_COMPLETED is emitted once both are
 * true. The lists themselves are not emitted; callers read them through getServiceNews and
 * getServiceContents. All Rx subscriptions go into the injected CompositeSubscription, which
 * deinit unsubscribes.
 */
package de.torvatec.connected.lib.discover.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.apis.gateway.models.service.ServiceConfigurationsResponse;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceItem;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsItem;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsResponse;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.discover.ServiceKind;
import de.torvatec.connected.lib.discover.cache.ServiceCache;
import de.torvatec.connected.lib.discover.repository.ServiceRepository;

import java.util.List;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;
import rx.Subscriber;

public class DiscoverPresenterImpl
        implements DiscoverPresenter
{


    /**
     * Publish relays deliver only to subscribers present at emission time, so a view must
     * subscribe before init emits INIT_LOADING or counts.
     */
    private PublishRelay<LoadingState> loadingState = PublishRelay.create();

    private PublishRelay<Integer> newsCount = PublishRelay.create();


    private PublishRelay<Integer> contentsCount = PublishRelay.create();

    /**
     * Behavior relay starting at false: a new subscriber gets the latest value at once, so the
     * view can decide whether to show the services section even if it subscribes late.
     */
    private BehaviorRelay<Boolean> contentsAvailable = BehaviorRelay.create(false);

    /**
     * Only ever set to true in this class, on completion or error of the news request.
     */
    private BehaviorRelay<Boolean> newsCompleted = BehaviorRelay.create(false);

    private BehaviorRelay<Boolean> contentsCompleted = BehaviorRelay.create(false);


    private PublishRelay<de.torvatec.connected.lib.discover.model.ServiceEntry> serviceSelected = PublishRelay.create();

    private ServiceRepository discoverService;

    private ServiceCache storage;


    private rx.subscriptions.CompositeSubscription subscriptions;


    private List<ServiceNewsItem> serviceNews;

    private List<ServiceItem> serviceContents;


    public DiscoverPresenterImpl(ServiceRepository service,
                                 ServiceCache storage,
                                 rx.subscriptions.CompositeSubscription subscriptions)
    {
        this.discoverService = service;
        this.storage = storage;
        this.subscriptions = subscriptions;
        // Built here rather than in init, so the combiner exists before any request can finish and
        // is created once per presenter.
        subscribeLoadingState();
    }


    @Override
    public void init()
    {
        // Emitted before the requests start; the completion signal comes later from the combiner.
        loadingState.call(LoadingState.INIT_LOADING);
        // Cached lists are published first so the view can show earlier data while the requests
        // run.
        loadCachedData();
        fetchServiceNews();
        fetchServiceContents();
    }


    @Override
    public void deinit()
    {
        // Ends every request and the completion combiner; an unsubscribed CompositeSubscription
        // also unsubscribes anything added afterwards, so a later init would deliver nothing.
        subscriptions.unsubscribe();
    }


    @Override
    public PublishRelay<LoadingState> getLoadingState()
    {
        return loadingState;
    }


    @Override
    public List<ServiceNewsItem> getServiceNews()
    {
        // Null until cached data or a response provides a list; a null news result from the server
        // also sets it back to null.
        return serviceNews;
    }


    @Override
    public Observable<Integer> getNewsCount()
    {
        return newsCount;
    }


    @Override
    public Observable<Integer> getContentsCount()
    {
        return contentsCount;
    }


    @Override
    public List<ServiceItem> getServiceContents()
    {
        return serviceContents;
    }


    @Override
    public Observable<Boolean> getContentsAvailable()
    {
        return contentsAvailable;
    }


    @Override
    public PublishRelay<de.torvatec.connected.lib.discover.model.ServiceEntry> getServiceSelected()
    {
        return serviceSelected;
    }


    @Override
    public void openService(int serviceIndex)
    {
        // Precondition: contents have been loaded and serviceIndex is within the list, otherwise
        // get throws.
        ServiceItem serviceItem = serviceContents.get(serviceIndex);
        // The transition type is upper-cased to match ServiceKind constant names, e.g. "internal"
        // becomes INTERNAL; Enum.valueOf throws IllegalArgumentException for a type with no
        // matching constant.
        serviceSelected.call(new de.torvatec.connected.lib.discover.model.ServiceEntry(
                ServiceKind.valueOf(serviceItem.getTransitionType().toUpperCase()),
                serviceItem.getUri(),
                serviceItem.getName()));
    }


    private void loadCachedData()
    {
        // Unchecked cast: in this class the key is written only with a news list, and the contents
        // key only with a contents list.
        serviceNews = (List<ServiceNewsItem>) storage.get("service_news_key");
        // Counts are emitted only for non-empty cached lists; an empty or missing cache leaves the
        // relays silent until the server answers.
        if (null != serviceNews && !serviceNews.isEmpty())
        {
            newsCount.call(serviceNews.size());
        }
        serviceContents = (List<ServiceItem>) storage.get("service_contents_key");
        if (null != serviceContents && !serviceContents.isEmpty())
        {
            contentsCount.call(serviceContents.size());
            // Cached contents are non-empty here, so the services section can be shown.
            contentsAvailable.call(true);
        }
    }


    // Loading is completed once both the news and the contents requests have finished.
    private void subscribeLoadingState()
    {
        // Both flags start at false, so combineLatest emits at once with (false, false); after
        // news completes it emits (true, false), and only when contents also complete does (true,
        // true) pass the filter.
        subscriptions.add(
                Observable.combineLatest(newsCompleted, contentsCompleted, new Func2<Boolean, Boolean, Boolean>()
                {
                    @Override
                    public Boolean call(Boolean serviceCompleted, Boolean contentsCompleted)
                    {
                        return serviceCompleted && contentsCompleted;
                    }
                })
                        .filter(new Func1<Boolean, Boolean>()
                        {
                            @Override
                            public Boolean call(Boolean aBoolean)
                            {
                                return aBoolean;
                            }
                        })
                        .subscribe(new rx.functions.Action1<Boolean>()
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
        subscriptions.add(discoverService.getNews()
                .subscribe(new Subscriber<ServiceNewsResponse>()
                {
                    @Override
                    public void onNext(ServiceNewsResponse newsResponse)
                    {
                        handleNewsResponse(newsResponse);
                    }


                    @Override
                    public void onCompleted()
                    {
                        newsCompleted.call(true);
                    }


                    @Override
                    public void onError(Throwable e)
                    {
                        // Errors count as completion too, so a failed request still lets the
                        // loading dialog close, with any cached data left in place.
                        newsCompleted.call(true);
                    }


                    private void handleNewsResponse(ServiceNewsResponse serviceNewsResponse)
                    {
                        // The field is replaced even when the result is null or empty; only a
                        // non-empty list is cached and counted.
                        serviceNews = serviceNewsResponse.getResult();
                        if (null != serviceNews && !serviceNews.isEmpty())
                        {
                            storage.put("service_news_key", serviceNews);
                            newsCount.call(serviceNews.size());
                        }
                    }
                }));
    }


    private void fetchServiceContents()
    {
        subscriptions.add(discoverService.getContents()
                .subscribe(new Subscriber<ServiceConfigurationsResponse>()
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
                        // Unlike news, any non-null list, even an empty one, is cached and
                        // counted; availability is true only when it has entries.
                        serviceContents = configurationsResponse.getServices();
                        if (null != serviceContents)
                        {
                            contentsCount.call(serviceContents.size());
                            storage.put("service_contents_key", serviceContents);
                            contentsAvailable.call(!serviceContents.isEmpty());

                        }
                    }
                }));
    }
}
