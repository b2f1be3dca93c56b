package de.torvatec.connected.lib.discover.presenter;

import com.a.b.c_2;

import de.torvatec.connected.lib.apis.gateway.models.service.ServiceItem;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsItem;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import java.util.List;

public interface DiscoverPresenter
        extends Initializable
{
    /**
     * serviceIndex is a position in the list returned by getServiceContents.
     */
    void openService(int serviceIndex);

    c_2<de.torvatec.connected.lib.discover.model.ServiceItem> getServiceSelected();

    rx.e_2<Integer> getNewsCount();

    rx.e_2<Integer> getContentsCount();


    rx.e_2<Boolean> getContentsAvailable();



    List<ServiceItem> getServiceContents();

    List<ServiceNewsItem> getServiceNews();
    

    /**
     * Emits INIT_LOADING when init starts and LOADING_COMPLETED once both requests have finished,
     * whether they succeeded or failed.
     */
    c_2<LoadingState> getLoadingState();
}
