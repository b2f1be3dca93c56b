/*
 * Holds an image id with two texts and never hands out null text, replacing a missing value with
 * an empty string.
 */
package de.torvatec.connected.lib.a4a.bco.models;

import android.support.annotation.NonNull;

/**
 * Container class representing an image id, text string, text string triple.
 */
public class BCOImageIdTextStringTextStringContainer {

    private String textMiddle;
    private String textRight;
    private int imageId;

    public BCOImageIdTextStringTextStringContainer(int imageId, String textMiddle, String textRight) {
        this.textMiddle = textMiddle;
        this.textRight = textRight;
        this.imageId = imageId;
    }

    /**
     * A null passed to the constructor comes back as "", so callers need no null check; for
     * example, textMiddle null gives "".
     */
    @NonNull
    public String getTextMiddle() {
        return textMiddle == null ? "" : textMiddle;
    }

    @NonNull
    public String getTextRight() {
        return textRight == null ? "" : textRight;
    }

    public int getImageId() {
        return imageId;
    }

    /**
     * Only the right text can change after construction.
     */
    public void setTextRight(@NonNull String textRight) {
        this.textRight = textRight;
    }
}
