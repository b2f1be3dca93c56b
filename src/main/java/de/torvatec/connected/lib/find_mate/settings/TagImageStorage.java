package de.torvatec.connected.lib.find_mate.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.find_mate.model.Tag;

import java.io.File;

/**
 * createImageFile gives a temp path, and saveTagImage copies that photo and then deletes the temp
 * folder. Call deleteOldImages only after the tag's image URL points at the new file, or the new
 * file is deleted too.
 */
public interface TagImageStorage {

    /**
     * Creates image file to store taken photo into.
     *
     * @return file to store the photo into
     */
    @Nullable
    File createImageFile();

    /**
     * Stores image from given {@code currentPhotoPath} in their own directory.
     *
     * @param currentPhotoPath Path to image
     * @param tag              the tag the image belongs to
     *
     * @return Absolute path to saved image
     */
    String saveTagImage(@NonNull String currentPhotoPath, @NonNull Tag tag);

    /**
     * Deletes images for given {@code tag} from tag directory.
     *
     * @param tag Tag whose images should be deleted
     */
    void deleteOldImages(@NonNull Tag tag);
}
