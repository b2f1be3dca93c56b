/*
 * Defines the contract between the POI search screens and their presenter. Inputs such as
 * submitted text, search keywords and chosen tips go in, and relays and observables carry tips,
 * results, selected ids and loading states back out. It also extends both search-callback listener
 * interfaces and Initializable, so one object receives the search manager's replies.
 */
package de.torvatec.connected.lib.cn_poi_search.presenter;

import com.velmeto.api.search.ITip;
import com.velmeto.api.search.OnBMWInputTipsListener;
import com.velmeto.api.search.OnBMWPoiSearchListener;

import de.torvatec.connected.lib.cn_poi_search.data.DestinationTip;
import de.torvatec.connected.lib.cn_poi_search.data.SearchKeyword;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface PoiSearchView extends
        OnBMWInputTipsListener,
        OnBMWPoiSearchListener,
        Initializable {

    void submitQuery(String query);

    void search(String keyword);

    void onTipSelected(ITip tip);

    Observable<String> getDebouncedQuery();

    Observable<List<ITip>> getTips();

    com.jakewharton.rxrelay.BehaviorRelay<ArrayList<DestinationTip>> getResults();

    com.jakewharton.rxrelay.BehaviorRelay<String> getSelectedId();

    Observable<LoadingState> getLoadingState();

    String getKeyword();

    void onRecentSelected(SearchKeyword value);

    ArrayList<SearchKeyword> getRecentSearches();

    SearchKeyword getRecentSearch(String query);
}
