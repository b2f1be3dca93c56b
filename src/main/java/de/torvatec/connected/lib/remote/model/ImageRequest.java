/*
 * Describes an image to fetch by identifier. equals and hashCode use the same four fields, so a
 * request can serve as a key in hash-based maps and sets.
 */
package de.torvatec.connected.lib.remote.model;

import android.support.annotation.NonNull;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ImageRequest {

    private static final com.torvatec.remote.remoteCommunication.b.c.CameraView DEFAULT_VIEW = com.torvatec.remote.remoteCommunication.b.c.CameraView.FRONTSIDE;

    private String identifier;

    private com.torvatec.remote.remoteCommunication.b.c.CameraView view;
    private int width;
    private int height;

    public ImageRequest(@NonNull String identifier) {
        this.identifier = identifier;
        // The only constructor sets these defaults and there are no setters, so every instance
        // asks for a FRONTSIDE view at 800 by 800.
        this.view = DEFAULT_VIEW;
        this.width = 800;
        this.height = 800;
    }

    public String getIdentifier() {
        return identifier;
    }

    @NonNull
    public com.torvatec.remote.remoteCommunication.b.c.CameraView getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageRequest) {
            ImageRequest imageRequest = (ImageRequest) o;
            // identifier is dereferenced here, so it must be non-null as annotated; all four
            // fields must match, e.g. the same identifier with heights 800 and 600 compares
            // unequal.
            return (identifier.equals(imageRequest.getIdentifier())
                    && view.equals(imageRequest.getView())
                    && height == imageRequest.getHeight()
                    && width == imageRequest.getWidth())
                    || super.equals(o);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Appends exactly the fields that equals compares, so equal requests get equal hash codes.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        return hashCodeBuilder
                .append(identifier)
                .append(view)
                .append(height)
                .append(width)
                .toHashCode();
    }
}
