package de.torvatec.connected.lib.a4a.bco.models;

/**
 * Container class representing an image id and text id pair.
 */
public class BCOImageIdTextIdContainer {

    private int imageId;
    private int textId;

    public BCOImageIdTextIdContainer(int imageId, int textId) {
        this.imageId = imageId;
        this.textId = textId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTextId() {
        return textId;
    }
}
