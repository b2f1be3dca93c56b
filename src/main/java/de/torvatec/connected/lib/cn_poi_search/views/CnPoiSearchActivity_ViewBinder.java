/*
 * Creates the ButterKnife binding for CnPoiSearchActivity by passing the target, finder and source
 * to CnPoiSearchActivity_ViewBinding, and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import butterknife.Unbinder;

@SuppressWarnings("unchecked")
public final class CnPoiSearchActivity_ViewBinder
        implements butterknife.internal.ViewBinder<de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchActivity> {
    @Override
    public Unbinder bind(final butterknife.internal.Finder finder,
            final de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchActivity target,
            Object source) {
        return new CnPoiSearchActivity_ViewBinding<>(target, finder, source);
    }
}
