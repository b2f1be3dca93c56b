package de.torvatec.connected.lib.find_mate.model;

import android.support.annotation.NonNull;

/**
 * Factory for creating default tags.
 */
public interface TagFactory {

    /**
     * Creates a tag with the given identifier.
     * 
     * @param identifier
     *            the identifier of the tag.
     * @return the created tag.
     */
    @NonNull
    Tag createTag(@NonNull String identifier);
}
