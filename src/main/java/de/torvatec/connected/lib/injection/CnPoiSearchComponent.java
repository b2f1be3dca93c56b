package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchActivity;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchResultsFragment;

/**
 * Cn Poi search component, that injects objects into the corresponding views.
 *
 */
public interface CnPoiSearchComponent {

    /**
     * Inject dependencies into the CnPoiSearchActivity.
     *
     * @param pCnPoiSearchActivity The activity to  inject dependencies into.
     */
    void inject(CnPoiSearchActivity pCnPoiSearchActivity);

    /**
     * Inject dependencies into the CnPoiSearchResultsFragment.
     *
     * @param cnPoiSearchResultsFragment The fragment to inject dependencies into.
     */
    void inject(CnPoiSearchResultsFragment cnPoiSearchResultsFragment);
}
