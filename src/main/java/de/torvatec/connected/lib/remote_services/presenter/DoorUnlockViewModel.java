/*
 * Contract between the door unlock view and its view model. The Observable getters carry
 * questions, loading states, results, notifications and retry events to the view. The subjects
 * returned for the answer, the unlock confirmation and the retry request are inputs: the view
 * pushes into them and the view model subscribes.
 */
package de.torvatec.connected.lib.remote_services.presenter;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleNotification;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeQuestion;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeStatus;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public interface DoorUnlockViewModel extends Initializable {

    Observable<SecretKnowledgeQuestion> getSecretKnowledgeResults();

    BehaviorSubject<String> getSecretKnowledgeAnswer();

    PublishSubject<Void> getUnlockConfirmed();

    Observable<LoadingState> getLoadingState();

    Observable<Void> getExecutionSucceeded();

    Observable<Void> getExecutionFailed();

    Observable<VehicleNotification> getNotificationEvents();

    SecretKnowledgeStatus getUnlockState();

    Observable<Void> getRetryEvents();

    PublishSubject<Void> getRetryRequested();
}
