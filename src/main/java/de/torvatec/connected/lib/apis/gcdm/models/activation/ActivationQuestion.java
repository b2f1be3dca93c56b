package de.torvatec.connected.lib.apis.gcdm.models.activation;

import com.google.gson.annotations.SerializedName;

/**
 * Model for an activation question.
 */
public class ActivationQuestion {

    /**
     * A primitive int, so Gson leaves it 0 when "questionId" is missing; 0 cannot be told apart
     * from an absent id.
     */
    @SerializedName("questionId")
    private int questionId;

    /**
     * Gets the identifier for this question.
     *
     * @return An integer representing the identifier.
     */
    public int getQuestionId() {
        return questionId;
    }
}
