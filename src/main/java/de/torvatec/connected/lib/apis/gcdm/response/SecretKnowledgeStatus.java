/*
 * Gson model of the account's secret-knowledge state, holding a status string, an activation flag,
 * a lockout value and the list of ActivationQuestion entries, each read through a getter.
 */
package de.torvatec.connected.lib.apis.gcdm.response;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationQuestion;

import java.util.List;

public class SecretKnowledgeStatus {

    @SerializedName("status")
    private String status;

    /**
     * Primitive boolean, so a missing key leaves it false instead of null.
     */
    @SerializedName("secretKnowledgeActivated")
    private boolean secretKnowledgeActivated;

    @SerializedName("secretKnowledgeLockedOut")
    private String secretKnowledgeLockedOut;

    @SerializedName("secretKnowledges")
    private List<ActivationQuestion> secretKnowledges;

    public SecretKnowledgeStatus() {

    }

    public String getStatus() {
        return status;
    }

    public boolean getSecretKnowledgeActivated() {
        return secretKnowledgeActivated;
    }

    public String getSecretKnowledgeLockedOut() {
        return secretKnowledgeLockedOut;
    }

    public List<ActivationQuestion> getSecretKnowledges() {
        return secretKnowledges;
    }


}
