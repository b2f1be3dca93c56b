/*
 * Hosts the search entry screen. Search bar text feeds the presenter's query stream, the search
 * button starts a full search, and the list adapter shows what the presenter publishes. onCreate
 * injects the component, binds the views and initialises the presenter, then observes its loading,
 * results and selected-id streams. A result list arriving while a keyword is set opens the results
 * screen, and a selected id opens destination details. onDestroy stops loading observation, ends
 * the presenter and subscriptions, and releases the component.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.cn_poi_search.data.DestinationTip;
import de.torvatec.connected.lib.cn_poi_search.adapters.DestinationListAdapter;
import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchView;
import de.torvatec.connected.lib.cn_poi_search.widgets.DestinationSearchBar;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class CnPoiSearchActivity extends AuthenticatedActivity {
    @BindView(de.torvatec.connected.lib.R.id.destination_list)
    RecyclerView destinationRecyclerView;
    @BindView(de.torvatec.connected.lib.R.id.destination_search_bar)
    DestinationSearchBar destinationSearchBar;

    /**
     * Shown while a search runs. It is created once in onCreate and reused for every search.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept apart from the composite so cleanupLoading can end it on its own.
     */
    private Subscription loadingSubscription;

    public static Intent createIntent(Context context) {
        return new Intent(context, CnPoiSearchActivity.class);
    }

    @Inject
    PoiSearchView presenter;

    @Inject
    rx.subscriptions.CompositeSubscription subscriptions;

    @Inject
    SchedulerProvider schedulers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, since every step below uses the presenter and subscriptions.
        ConnectedApplication.getInstance().createCnPoiSearchComponent().inject(this);

        setContentView(AppResources.LayoutIds.activity_destination_search);
        // Binding needs the content view set above; without it the bound views are not found.
        ButterKnife.bind(this);

        destinationSearchBar.setOnDestinationSearchBarActionListener(
                new DestinationSearchBar.OnDestinationSearchBarActionListener() {
                    @Override
                    public void onBackClicked() {
                        finish();
                    }

                    @Override
                    public void onKeywordChanged(String value) {
                        // Each keystroke goes to the debounced query stream; only the search
                        // button starts a full search with the loading dialog.
                        presenter.submitQuery(value);
                    }

                    @Override
                    public void onSearchClicked(String value) {
                        presenter.search(value);
                    }
                });

        loadingDialog = LoadingDialog.newInstance(getString(AppResources.StringResources.loading), true);

        setupDestinationList();

        // Presenter init comes before the subscriptions, so its search manager exists before any
        // search can be triggered.
        presenter.init();

        observeLoadingState();
        observeSearchResults();
    }

    @Override
    protected void onDestroy() {
        // Stops loading observation first, then the presenter and subscriptions, and only then
        // releases the component they came from.
        cleanupLoading();

        presenter.deinit();
        subscriptions.unsubscribe();

        ConnectedApplication.getInstance().releaseCnPoiSearchComponent();

        super.onDestroy();
    }

    private void setupDestinationList() {
        DestinationListAdapter adapter = new DestinationListAdapter(presenter, subscriptions, true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);

        destinationRecyclerView.setLayoutManager(layoutManager);
        destinationRecyclerView.setHasFixedSize(true);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        destinationRecyclerView.addItemDecoration(mDividerItemDecoration);

        destinationRecyclerView.setAdapter(adapter);
    }

    private void observeLoadingState() {
        loadingSubscription = presenter.getLoadingState()
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onLoadingState((LoadingState) o);
                    }

                    public void onLoadingState(LoadingState state) {
                        switch (state) {
                            case INIT_LOADING:
                                // isAdded prevents showing the same dialog fragment twice when
                                // INIT_LOADING repeats before completion.
                                if (!loadingDialog.isAdded()) {
                                    loadingDialog.show(getSupportFragmentManager(), "CnPoiSearchActivity");
                                }
                                break;
                            case LOADING_COMPLETED:
                            case LOADING_COMPLETED_WITH_ERROR:
                            case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                                // Every completed state, with or without an error, closes the
                                // dialog; other states leave it as it is.
                                loadingDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void cleanupLoading() {
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
            loadingSubscription.unsubscribe();
        }

        loadingDialog.onPause();
    }

    private void observeSearchResults() {
        // getResults is a BehaviorRelay, so subscribing here also delivers the most recent list if
        // one was already emitted.
        subscriptions.add(
                presenter.getResults()
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                onResults((ArrayList) o);
                            }

                            public void onResults(ArrayList<DestinationTip> results) {
                                // The keyword is read from the presenter when the results arrive.
                                // If it is empty, no results screen is opened.
                                String keyword = presenter.getKeyword();

                                if (!TextUtils.isEmpty(keyword)) {
                                    startActivity(CnPoiSearchResultsActivity.createIntent(
                                            CnPoiSearchActivity.this, keyword, results));
                                }
                            }
                        }));

        subscriptions.add(
                presenter.getSelectedId()
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                openDetails((String) o);
                            }

                            // Each emitted POI id opens a new details screen.
                            public void openDetails(String id) {
                                startActivity(
                                        DestinationDetailsActivity
                                                .createIntent(
                                                        CnPoiSearchActivity.this, id));
                            }
                        }));
    }

}
