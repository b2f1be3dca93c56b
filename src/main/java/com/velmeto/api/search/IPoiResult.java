package com.velmeto.api.search;

import java.util.List;

/**
 * The result of a POI search, independent of the map library.
 */
public interface IPoiResult {

	public List<IPoiItem> getPois();
}
