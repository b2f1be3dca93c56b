/*
 * ViewBinder entry point for CnPoiSearchResultsFragment that returns a new binding; that binding's
 * unbind clears the bound fields.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CnPoiSearchResultsFragment_ViewBinder implements ViewBinder<CnPoiSearchResultsFragment> {
  @Override
  public Unbinder bind(Finder finder, CnPoiSearchResultsFragment target, Object source) {
    return new CnPoiSearchResultsFragment_ViewBinding<>(target, finder, source);
  }
}
