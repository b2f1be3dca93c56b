/*
 * Builds secret-knowledge questions and activation exceptions from raw values, throwing
 * NullPointerException on a null question or state before anything is built. Only a LOCKED state
 * keeps the caller's message in the exception; every other state is wrapped without it.
 */
package de.torvatec.connected.lib.remote_services.model;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationException;
import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationState;

public class DefaultSecretKnowledgeFactory implements SecretKnowledgeFactory {


    @Override
    public SecretKnowledgeQuestion createQuestion(int questionId, @NonNull String question) {
        // Only the text is checked; questionId is passed on as given, so zero or negative ids are
        // accepted.
        if (question == null) {
            throw new NullPointerException("SecretKnowledge question is null");
        }

        return new SecretKnowledgeQuestion(questionId,question);
    }

    @Override
    public ActivationException createState(@NonNull ActivationState state, String message) {

        if (state == null) {
            throw new NullPointerException("SecretKnowledgeState is null");
        }

        if (state == ActivationState.LOCKED) {
            return new ActivationException(ActivationState.LOCKED, message);
        }

        return new ActivationException(state);
    }
}
