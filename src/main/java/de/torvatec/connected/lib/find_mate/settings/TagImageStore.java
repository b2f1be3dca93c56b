package de.torvatec.connected.lib.find_mate.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.util.ExifRotation;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.common.util.ImageUtils;
import de.torvatec.connected.lib.find_mate.model.Tag;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service used to store Tag Images.
 *
 */
public class TagImageStore implements TagImageStorage {

    private static final Logger logger = LoggerFactory.getLogger("app");

    private Context context;

    private File storageDir;

    public TagImageStore(Context context, File storageDir) {
        this.context = context;
        this.storageDir = storageDir;
    }

    /**
     * Creates image file to store taken photo into.
     *
     * @return file to store the photo into
     */
    @Nullable
    @Override
    public File createImageFile() {
        // The timestamp has one-second resolution, so two calls within the same second return the
        // same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // Create an image file name
        File takenImageLocation = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Photos go into this separate temp folder. copyAndConvertImage deletes any parent folder
        // whose path contains this name, so the two strings must stay the same.
        File tmpDir = new File(takenImageLocation, "FindMateTagImagesTmp");
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        // Only the path is built here; the file itself is not created.
        return new File(tmpDir, timeStamp + ".jpg");
    }

    /**
     * Stores image from given {@code currentPhotoPath} in their own directory.
     *
     * @param currentPhotoPath Path to image
     * @param tag              the tag the image belongs to
     * @return Absolute path to saved image
     */
    @Override
    public String saveTagImage(@NonNull String currentPhotoPath, @NonNull Tag tag) {
        // getTagImageDirectory creates the folder on first use.
        File imageStorageDir = getTagImageDirectory();
        // The millisecond suffix gives every saved image a new name, so saving never overwrites
        // the file the tag still points to.
        File imageFile = new File(imageStorageDir, buildImageName(tag) + ".jpg");

        // Returns "" when the source file is missing or the conversion fails.
        return copyAndConvertImage(new File(currentPhotoPath), imageFile);
    }

    /**
     * Deletes images for given {@code tag} from tag directory.
     *
     * @param tag Tag whose images should be deleted
     */
    @Override
    public void deleteOldImages(@NonNull Tag tag) {
        File tagImageDirectory = getTagImageDirectory();

        if (tagImageDirectory.exists()) {
            // delete all files not matching the current image
            for (File tagImage : FileUtils.listFilesContaining(tagImageDirectory, sanitizeFileName(tag.getIdentifier()))) {
                File currentImage;
                // Only the file equal to the tag's current image path survives. With no image URL,
                // or a URL whose file is missing, every matching file is deleted. File.equals
                // compares paths, so the URL must be the absolute path returned by saveTagImage.
                if (tag.getTagImageUrl() == null || !(currentImage = new File(tag.getTagImageUrl())).exists() || !currentImage.equals(tagImage)) {
                    tagImage.delete();
                }
            }
        }
    }

    @NonNull
    private String buildImageName(@NonNull Tag tag) {
        // For example, identifier "AB:CD" gives "Tag_Image_AB_CD_" followed by the current millis.
        return "Tag_Image_" + sanitizeFileName(tag.getIdentifier()) + "_" + System.currentTimeMillis();
    }

    @NonNull
    private String sanitizeFileName(@NonNull String name) {
        // Every character other than letters, digits, dot or hyphen becomes "_", so "a b" and
        // "a_b" both give "a_b".
        return name.replaceAll("[^a-zA-Z0-9.-]", "_");
    }


    /**
     * Save the image stored in {@code src} to {@code dest} and rotate it according to the EXIF metadata
     *
     * @param src  image source file
     * @param dest path to final image
     * @return Absolute path to final image.
     */
    private String copyAndConvertImage(@NonNull File src, @NonNull File dest) {
        String finalImagePath = "";
        if (!src.exists()) {
            logger.error("Tag image file does not exists at path: " + src.getAbsolutePath());
        } else {
            try {
                // dest must be written first, because the EXIF step below decodes dest, not src.
                ImageUtils.createThumbnail(src.getAbsolutePath(), dest.getAbsolutePath(), 0.25, 80, Bitmap.CompressFormat.JPEG);

                // src still holds the original EXIF data at this point; the temp folder holding it
                // is removed below.
                File savedImage = applyExifMetadata(src, dest);
                if (savedImage != null) {
                    finalImagePath = savedImage.getAbsolutePath();
                }
            } catch (IOException e) {
                logger.error("Error while copying tag image file", e);
            }

            // cleanup tmp directory
            File tmpDir = src.getParentFile();
            // Only folders created by createImageFile are removed; a source from anywhere else
            // keeps its folder.
            if ((tmpDir != null) && tmpDir.getAbsolutePath().contains("FindMateTagImagesTmp")) {
                FileUtils.deleteRecursively(tmpDir);
            }
        }

        return finalImagePath;
    }

    /**
     * Rotates the image in {@code imageDestination} according to the EXIF metadata of {@code imageFile} and saves it.
     *
     * @param imageFile        original image holding the EXIF metadata
     * @param imageDestination image that gets rotated and saved
     *
     * @return the saved file; {@code imageDestination} if {@code imageFile} does not exist; null on error
     */
    @Nullable
    private File applyExifMetadata(@NonNull File imageFile, @NonNull File imageDestination) {
        if (!imageFile.exists()) {
            logger.warn("Cannot read EXIF metadata because the file does not exist.\n" + imageFile.getAbsolutePath());
            // The destination is returned without rotation.
            return imageDestination;
        }

        // decode the scaled image
        Bitmap oldBitmap = BitmapFactory.decodeFile(imageDestination.getAbsolutePath());
        Bitmap newBitmap = null;
        try {
            newBitmap = ExifRotation.rotateByExif(imageFile, oldBitmap);
            return FileUtils.saveBitmapToFile(imageDestination, newBitmap, Bitmap.CompressFormat.JPEG, true);
        } catch (IOException e) {
            logger.error("Error while copying tag image file", e);
            return null;
        } finally {
            // Runs after saveBitmapToFile has returned, so the bitmap is no longer needed.
            if (newBitmap != null) {
                // release old memory
                newBitmap.recycle();
            }
        }
    }

    @NonNull
    private File getTagImageDirectory() {
        // storageDir must exist and be a directory: File.listFiles returns null otherwise and the
        // loop below would throw.
        File[] files = storageDir.listFiles();
        File imageStorageDir = null;
        for (File f : files) {
            if (f.getName().equals("FindMateTagImages")) {
                imageStorageDir = f;
            }
        }

        // create file if not already created
        if (imageStorageDir == null) {
            imageStorageDir = FileUtils.createFolder(storageDir, "FindMateTagImages");
        }
        return imageStorageDir;
    }

}
