package de.torvatec.connected.lib.remote_services.model;

/**
 * Secret Knowledge related status, wraps multiple cases
 */
public enum SecretKnowledgeStatus {
    /**
     * Plain status flags with no data attached; any message must travel separately.
     */
    LOCKED,
    NOT_ACTIVATED,
    QUESTION_ERROR
}
