package de.torvatec.connected.lib.photo;

/**
 * This enum holds the different types of sources from where a photo can be fetched.
 */

public enum PhotoSource {

    /**
     * When user decides to take a photo from camera
     */
    IMAGE_CAPTURE("takePhoto"),

    /**
     * When user decides to select an existing photo
     */
    IMAGE_PICK("selectPhoto");

    /**
     * Holds the string passed to the constant; getType returns it, e.g. "takePhoto" for
     * IMAGE_CAPTURE.
     */
    private String mType;

    PhotoSource(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
