package de.torvatec.connected.lib.apis.gcdm.models.activation;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Model for an Activation Question with texts per language.
 */
public class LocalizedQuestion {

    @SerializedName("id")
    private int id;

    /**
     * The JSON "question" value is an object keyed by language, e.g. {"en": "...", "de": "..."}.
     */
    @SerializedName("question")
    private Map<String, String> texts;

    /**
    * Gets the text for a language of this question.
    *
    * @param pLanguage The language identification
    * @return The text or null if this language could not be found.
    */
    @Nullable
    public String getText(final String pLanguage) {
        // An unknown language gives null. A response without "question" leaves texts null, and
        // this call then throws NullPointerException.
        return texts.get(pLanguage);
    }

    /**
     * Gets the identifier for this question.
     *
     * @return An integer representing the identifier.
     */
    public int getId() {
        return id;
    }
}
