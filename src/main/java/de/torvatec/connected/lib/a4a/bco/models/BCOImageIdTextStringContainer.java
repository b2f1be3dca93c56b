package de.torvatec.connected.lib.a4a.bco.models;

import android.support.annotation.NonNull;

/**
 * Container class representing a text string and image id pair.
 */
public class BCOImageIdTextStringContainer {

    private String text;
    private int imageId;

    public BCOImageIdTextStringContainer(int imageId, String text) {
        this.text = text;
        this.imageId = imageId;
    }

    /**
     * A null text passed to the constructor is read back as an empty string, never as null.
     */
    @NonNull
    public String getText() {
        return text == null ? "" : text;
    }

    public int getImageId() {
        return imageId;
    }
}
