/*
 * Exposes loading state and error text as BehaviorSubjects, which replay their latest value to new
 * subscribers, and dialog confirm and cancel as PublishSubjects the view pushes into.
 */
package de.torvatec.connected.lib.settings.view_models.deletedata;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public interface DeleteAllDataViewModel {

    BehaviorSubject<LoadingState> getLoadingState();

    PublishSubject<Void> getDeleteConfirmed();

    PublishSubject<Void> getDeleteCancelled();

    BehaviorSubject<String> getErrorMessage();

    void deleteAllData();

}
