package de.torvatec.connected.lib.settings.view_models.deletedata;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.h.a_2;
import rx.h.b_2;

public interface DeleteAllDataViewModel {

    a_2<LoadingState> getLoadingState();

    b_2<Void> getDeleteConfirmed();

    b_2<Void> getDeleteCancelled();

    a_2<String> getErrorMessage();

    /**
     * Starts the deletion; results arrive through getLoadingState and getErrorMessage.
     */
    void deleteAllData();

}
