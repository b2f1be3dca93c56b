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

import rx.e_2;

/**
 * Contract shared by the search activity, the results fragment and the list adapters. It also
 * carries the map search callbacks, so the implementation receives search responses directly.
 */
public interface PoiSearchView extends
        OnBMWInputTipsListener,
        OnBMWPoiSearchListener,
        Initializable {

    void submitQuery(String query);

    void search(String keyword);

    void onTipSelected(ITip tip);

    e_2<String> getDebouncedQuery();

    e_2<List<ITip>> getTips();

    com.a.b.a_2<ArrayList<DestinationTip>> getResults();

    com.a.b.a_2<String> getSelectedId();

    e_2<LoadingState> getLoadingState();

    String getKeyword();

    void onRecentSelected(SearchKeyword value);

    ArrayList<SearchKeyword> getRecentSearches();

    SearchKeyword getRecentSearch(String query);
}
