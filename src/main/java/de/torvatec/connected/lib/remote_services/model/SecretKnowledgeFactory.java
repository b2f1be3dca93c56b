package de.torvatec.connected.lib.remote_services.model;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationException;
import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationState;

/**
 * Builds secret knowledge models. createState returns the activation outcome as an exception
 * object for the caller to throw or pass on; it does not throw it itself.
 */
public interface SecretKnowledgeFactory {

    /**
     * based on {@link ActivationState} creates
     * a {@link ActivationException}
     *
     * @param state the actual activation state
     * @param message the error message
     * @return the actual state with appropriate data
     */
    ActivationException createState(@NonNull ActivationState state, String message);

    /**
     * Creates a {@link SecretKnowledgeQuestion}
     *
     * @param questionId the question ID
     * @param question   the question text string
     * @return the SecretKnowledgeQuestion
     */
    SecretKnowledgeQuestion createQuestion(int questionId, @NonNull String question);
}
