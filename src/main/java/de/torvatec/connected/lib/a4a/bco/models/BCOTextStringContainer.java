package de.torvatec.connected.lib.a4a.bco.models;

/**
 * Container class representing a text string.
 */
public class BCOTextStringContainer {

    private String text;

    public BCOTextStringContainer(String text) {
        this.text = text;
    }

    /**
     * Unlike the other containers, this can return null when it was constructed with null.
     */
    public String getText() {
        return text;
    }
}
