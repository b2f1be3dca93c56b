/*
 * Holds a secret-knowledge question's numeric id and display text; the constructor stores both as
 * given without validation, and neither can change afterwards.
 */
package de.torvatec.connected.lib.remote_services.model;

import android.support.annotation.NonNull;

/**
 * Secret Knowledge question data
 */
public class SecretKnowledgeQuestion {

    private  int questionId;
    private String text;

    public SecretKnowledgeQuestion(int questionId, @NonNull String text) {
        this.questionId = questionId;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getQuestionId() {
        return questionId;
    }
}
