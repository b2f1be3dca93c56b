/*
 * Drives the delete-all-data flow. deleteAllData marks loading, subscribes to the use case, and on
 * completion marks success, sends USER_DELETED_PERSONAL_DATA to resultCallback and tracks success.
 * On error it tracks the failure, publishes a localized message and marks the error state. The
 * confirm and cancel subjects are wired at construction to record analytics only, and they do not
 * start deletion themselves.
 */
package de.torvatec.connected.lib.settings.view_models.deletedata;

import android.content.res.Resources;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.settings.menu.deleteall.DeleteAllDataUseCase;
import de.torvatec.connected.lib.usersession.LogoutReason;

import java.io.IOException;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.Subscriber;

/**
 * Implementation of a view model providing all dynamic data for deleting all personal data.
 */

public class DeleteAllDataViewModelImpl implements DeleteAllDataViewModel {

    private DeleteAllDataUseCase useCase;
    /**
     * Created without an initial value, so subscribers receive nothing until deleteAllData emits
     * INIT_LOADING.
     */
    private BehaviorSubject<LoadingState> loadingState;
    private BehaviorSubject<String> errorMessage;
    private PublishSubject<Void> deleteConfirmed;
    private PublishSubject<Void> deleteCancelled;
    private Relay<LogoutReason, LogoutReason> resultCallback;
    private HistoryHider remoteHistory;
    private AnalyticsTracker tracker;
    private Resources resources;

    public DeleteAllDataViewModelImpl(final DeleteAllDataUseCase useCase,
                                      final Relay<LogoutReason, LogoutReason> resultCallback,
                                      final HistoryHider remoteHistory,
                                      final AnalyticsTracker tracker,
                                      final Resources resources) {
        this.loadingState = BehaviorSubject.create();
        this.errorMessage = BehaviorSubject.create();
        this.deleteConfirmed = PublishSubject.create();
        this.deleteCancelled = PublishSubject.create();
        this.useCase = useCase;
        this.resultCallback = resultCallback;
        this.remoteHistory = remoteHistory;
        this.tracker = tracker;
        this.resources = resources;
        // Needs deleteConfirmed and deleteCancelled to exist already, since it subscribes to them;
        // calling it before their creation would throw NullPointerException.
        bindDialogs();
    }

    @Override
    public BehaviorSubject<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public PublishSubject<Void> getDeleteConfirmed() {
        return deleteConfirmed;
    }

    @Override
    public PublishSubject<Void> getDeleteCancelled() {
        return deleteCancelled;
    }

    @Override
    public BehaviorSubject<String> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void deleteAllData() {
        loadingState.onNext(LoadingState.INIT_LOADING);
        // The Subscription is not kept, so the request cannot be unsubscribed from here; with
        // DeleteAllDataUseCaseImpl these callbacks run on a computation thread.
        useCase.deleteAllData().subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                // The completed state is emitted before the logout reason is sent, and tracking
                // runs last.
                loadingState.onNext(LoadingState.LOADING_COMPLETED);
                resultCallback.call(LogoutReason.USER_DELETED_PERSONAL_DATA);
                tracker.track(AnalyticsEvent.DELETE_ALL_DATA_SUCCESS);
            }

            @Override
            public void onError(Throwable e) {
                tracker.track(AnalyticsEvent.DELETE_ALL_DATA_ERROR);
                // The message is pushed before the error state, so a view reacting to
                // LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE can already read the latest message
                // from the BehaviorSubject.
                errorMessage.onNext(toErrorMessage(e));
                loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
            }

            @Override
            public void onNext(Void aVoid) {
                // ignore
            }
        });
        // Runs right after subscribe returns and does not wait for the deletion result, so history
        // is hidden whether the deletion succeeds or fails.
        remoteHistory.hideAllHistory();
    }

    private String toErrorMessage(Throwable error) {
        // Any IOException subclass counts as offline; for example a SocketTimeoutException yields
        // the offline text, while any other Throwable yields the generic retry text.
        return (error instanceof IOException) ?
                resources.getString(R.string.internet_connection_offline_error) :
                resources.getString(R.string.something_went_wrong_please_try_again);
    }

    /**
     * These subscriptions live as long as the subjects and only record the dialog choice in
     * analytics.
     */
    private void bindDialogs() {
        deleteConfirmed.subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                tracker.track(AnalyticsEvent.DELETE_ALL_DATA_DIALOG_APPROVED);
            }
        });

        deleteCancelled.subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                tracker.track(AnalyticsEvent.DELETE_ALL_DATA_DIALOG_CANCELLED);
            }
        });
    }
}
