package de.torvatec.connected.lib.remote_services.services;

import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeQuestion;

import rx.Observable;

/**
 * Despite its name, this source supplies the secret knowledge question, not a service status.
 */
public interface RemoteServiceStatusSource {

    /**
     * returns an observable which emits a secret of type {@link SecretKnowledgeQuestion} when loaded.
     * @return observable emitting a secret of type {@link SecretKnowledgeQuestion}
     */
    Observable<SecretKnowledgeQuestion> getRemoteServiceStatusObservable();
}
