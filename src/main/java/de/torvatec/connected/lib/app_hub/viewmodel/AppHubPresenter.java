/*
 * Loads the hub data when init runs, keeps the app and service lists, and publishes loading,
 * error, storage-permission and result-count signals for the view. The view pulls rows through
 * getAppItem and getItemList, with app positions offset by two leading rows. Every subscription
 * goes into the shared CompositeSubscription, so deinit stops both the load and the permission
 * observation. After deinit the presenter cannot be re-initialised, because an unsubscribed
 * CompositeSubscription immediately cancels anything added to it.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.app_hub.data.AppDetails;
import de.torvatec.connected.lib.app_hub.data.HubData;
import de.torvatec.connected.lib.app_hub.data.ServiceEntry;
import de.torvatec.connected.lib.app_hub.repository.AppHubDataSource;
import de.torvatec.connected.lib.app_hub.factory.AppHubFactory;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import com.jakewharton.rxrelay.BehaviorRelay;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AppHubPresenter implements AppHubView {

    /**
     * A PublishRelay keeps no value, so a subscriber sees INIT_LOADING only if it subscribes
     * before init. The BehaviorRelays below replay their latest value, starting from false, false
     * and 0.
     */
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> loadingState = com.jakewharton.rxrelay.PublishRelay.create();
    private BehaviorRelay<Boolean> hasError = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> hasNoResults = BehaviorRelay.create(false);
    private BehaviorRelay<Integer> resultCount = BehaviorRelay.create(0);

    private AppHubDataSource repository;
    private PermissionsManager permissions;
    private AppHubFactory itemFactory;
    private CompositeSubscription subscriptions;
    private AnalyticsTracker analytics;

    /**
     * Both lists stay null until a fetch succeeds; getAppItem and isEmpty guard against that.
     */
    private List<AppDetails> appList;
    private List<ServiceEntry> servicesList;
    private boolean isOfflineMode;

    public AppHubPresenter(AppHubDataSource repository, PermissionsManager permissionsManager, AppHubFactory itemFactory, AnalyticsTracker analytics, CompositeSubscription subscriptions, boolean isOfflineMode) {
        this.repository = repository;
        this.permissions = permissionsManager;
        this.itemFactory = itemFactory;
        this.subscriptions = subscriptions;
        this.analytics = analytics;
        this.isOfflineMode = isOfflineMode;
    }
    @Override
    public void init() {
        loadApps();
        observePermissions();
    }
    @Override
    public void deinit() {
        subscriptions.unsubscribe();
    }

    /** returns the state of data loading and updating. */
    @Override
    public Observable<LoadingState> getLoadingState() {
        return loadingState;
    }

    /** returns outcome of the search request.
     * @return In case of success the number of apps plus two, zero otherwise. */
    @Override
    public Observable<Integer> getResultCount() {
        return resultCount.asObservable();
    }

    @Override
    public Observable<Boolean> getHasError() {
        return hasError;
    }

    @Override
    public Observable<Boolean> getHasNoResults() {
        return hasNoResults;
    }

    /**
     * Example: with five apps the count is 7, and positions 2 to 6 return apps 0 to 4; a position
     * of 7 or more throws from List.get.
     */
    @Override
    public AppHubAppItem getAppItem(int position) {
        // the first two positions are not app items
        if (appList == null || position < 2)
            return null;
        else
            return itemFactory.createAppDetails(appList.get(position - 2));
    }

    @Override
    public AppHubItemList getItemList() {
        // Wraps whatever servicesList holds now, which is still null before a successful load.
        return itemFactory.createAppList(servicesList);
    }

    @Override
    public void openApp(String packageName) {
        // Only records the selection with its package name; nothing is launched here.
        analytics.trackWithParam(AnalyticsEvent.APP_HUB_APP_SELECTED_FROM_LIST, new Pair<>(ParameterKey.APP_LIST_ITEM, packageName));
    }

    @Override
    public boolean isEmpty() {
        return servicesList == null || servicesList.isEmpty();
    }

    private void loadApps() {
        loadingState.call(LoadingState.INIT_LOADING);
        subscriptions.add(repository.fetchAppHub().subscribe(new Action1<HubData>() {
            @Override
            public void call(HubData hub) {
                appList = hub.getApps();
                servicesList = hub.getServices();
                // Both lists are assigned before the count is emitted, so a subscriber reacting to
                // the new count already reads the new data.
                resultCount.call(countOf(hub));
                loadingState.call(LoadingState.LOADING_COMPLETED);
                analytics.track(AnalyticsEvent.APP_HUB_SEARCH_SUCCESS);
                // An empty app list is reported as an error even though the success event was
                // already tracked.
                hasError.call(appList.isEmpty());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                // The lists are not assigned on failure, so they stay null and getAppItem returns
                // null for every position.
                resultCount.call(0);
                hasError.call(true);
                analytics.track(AnalyticsEvent.APP_HUB_SEARCH_ERROR);
            }
        }));
    }

    private void observePermissions() {
        subscriptions.add(permissions
                .getStoragePermission().subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // hasNoResults follows the storage permission, not the data: it is true
                        // while the permission is not granted.
                        hasNoResults.call(!granted);
                    }
                }));
    }

    // the app count plus the two leading positions
    private Integer countOf(HubData hub) {
        return hub.getApps().size() + 2;
    }
}
