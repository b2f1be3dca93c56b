/*
 * Pairs a non-null ImageRequest with a nullable File. getFile can return null, so callers must
 * check it before use.
 */
package de.torvatec.connected.lib.remote.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

/**
 * A wrapper for an {@link ImageRequest} and an optional File.
 */
public class ImageRequestFile {

    private ImageRequest request;
    private File file;

    public ImageRequestFile(@NonNull ImageRequest request, @Nullable File file) {
        this.request = request;
        this.file = file;
    }

    @Nullable
    public File getFile() {
        return file;
    }

    @NonNull
    public ImageRequest getRequest() {
        return request;
    }
}
