/*
 * Contract between the Discover view and its presenter: init and deinit from Initializable bracket
 * loading, relays and observables report loading state, counts and content availability, and the
 * two lists are read directly.
 */
package de.torvatec.connected.lib.discover.presenter;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.apis.gateway.models.service.ServiceItem;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsItem;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import java.util.List;

public interface DiscoverPresenter
        extends Initializable
{
    /**
     * The index is a position in the list returned by getServiceContents.
     */
    void openService(int serviceIndex);

    PublishRelay<de.torvatec.connected.lib.discover.model.ServiceEntry> getServiceSelected();

    rx.Observable<Integer> getNewsCount();

    rx.Observable<Integer> getContentsCount();


    rx.Observable<Boolean> getContentsAvailable();



    List<ServiceItem> getServiceContents();

    List<ServiceNewsItem> getServiceNews();
    

    PublishRelay<LoadingState> getLoadingState();
}
