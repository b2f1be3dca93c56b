/*
 * Holds a bitmap, the camera position it belongs to, and an optional text label for a map marker.
 */
package de.torvatec.connected.lib.remote360.model;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.remote360.cache.CameraPosition;

public class MarkerIcon {
    private Bitmap bitmap;
    private CameraPosition target;
    private String label;

    public MarkerIcon(@NonNull Bitmap bitmap, @NonNull CameraPosition cameraPosition) {
        this.bitmap = bitmap;
        this.target = cameraPosition;
    }

    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }

    @NonNull
    public CameraPosition getTarget() {
        return target;
    }

    /**
     * label is null until setLabel has been called.
     */
    @NonNull
    public String getLabel() {
        return label;
    }

    public void setLabel(@NonNull String label) {
        this.label = label;
    }
}
