/*
 * Callback through which a quick search row reports the route chosen by a tap.
 */
package de.torvatec.connected.lib.destinations.views.quick_search;

import de.torvatec.connected.lib.routing.SearchRoute;

public interface QuickSearchClickListener {

    public void onQuickSearchSelected(SearchRoute searchRoute);

}
