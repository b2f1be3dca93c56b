/*
 * Holds one tag list row for display: its text plus left and right image ids, all set once in the
 * constructor and read through getters, with getText returning an empty string in place of null.
 */
package de.torvatec.connected.lib.a4a.findmate.models;

import android.support.annotation.NonNull;

public class FMImageIdTextStringImageIdContainer {
    private String text;
    private int leftImageId;
    private int rightImageId;

    public FMImageIdTextStringImageIdContainer(int pLeftImageId , int pRightImageId, String itemText) {
        text = itemText;
        leftImageId = pLeftImageId;
        rightImageId = pRightImageId;
    }

    @NonNull
    public String getText() {
        return text != null ? text : "";
    }

    public int getLeftImageId() {
        return leftImageId;
    }

    public int getRightImageId() {
        return rightImageId;
    }
}
