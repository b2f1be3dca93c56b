/*
 * Builds a POISearchManager by passing the context and the POI result and input tip listeners
 * straight to its constructor. Code that takes a PoiSearchManagerFactory can be given another
 * implementation instead.
 */
package de.torvatec.connected.lib.cn_poi_search.data;

import android.content.Context;

import com.velmeto.api.search.OnBMWInputTipsListener;
import com.velmeto.api.search.OnBMWPoiSearchListener;
import com.velmeto.api.search.POISearchManager;

/**
 * Implementation of {@link PoiSearchManagerFactory}
 */
public class DefaultPoiSearchManagerFactory implements PoiSearchManagerFactory {

    @Override
    public POISearchManager create(Context context, OnBMWPoiSearchListener onPoiSearchListener, OnBMWInputTipsListener tipsListener) {
        return new POISearchManager(context, onPoiSearchListener, tipsListener);
    }
}
