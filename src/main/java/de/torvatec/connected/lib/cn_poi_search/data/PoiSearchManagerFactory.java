package de.torvatec.connected.lib.cn_poi_search.data;

import android.content.Context;

import com.velmeto.api.search.OnBMWInputTipsListener;
import com.velmeto.api.search.OnBMWPoiSearchListener;
import com.velmeto.api.search.POISearchManager;

/**
 * A factory for creating PoiSearchManagers.
 */
public interface PoiSearchManagerFactory {
    /**
     * Creates a new instance of the native {@link POISearchManager}
     *
     * @return the new POISearchManager instance
     */
    POISearchManager create(Context context, OnBMWPoiSearchListener onPoiSearchListener, OnBMWInputTipsListener tipsListener);
}
