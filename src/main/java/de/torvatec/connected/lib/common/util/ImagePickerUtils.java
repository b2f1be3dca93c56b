/*
 * Turns the result of a camera or gallery request into a Base64 string of a downscaled JPEG.
 * createImageFile supplies the target file before the camera is started. getPickedImagePath is
 * then called with the activity result. It chooses the source path by request code, has
 * BitmapUtils decode it at a requested 400 by 400 and encode it, and, only for camera shots that
 * produced a non-empty result, broadcasts a media-scanner request for the photo.
 */
package de.torvatec.connected.lib.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImagePickerUtils
{
    /**
     * create file for storing taken photo
     */
    public static File createImageFile(String folderName)
    {
        // folderName is appended to the storage path without a separator, so it has to begin with
        // one. For example, "/Photos" gives ".../Photos".
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + folderName);
        // created stays false when mkdirs fails, and the method then returns null.
        boolean created = dir.exists();
        if (!created)
        {
            created = dir.mkdirs();
        }

        File image = null;
        if (created)
        {
            // Before M, only the File object is built and nothing is created on disk. From M
            // onwards, createTempFile creates an empty file with a unique suffix, and an
            // IOException leaves the result null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            {
                image = new File(dir +
                        File.separator +
                        "IMG_" + String.valueOf(System.currentTimeMillis()) +
                        ".jpg");
            }
            else
            {
                try
                {
                    image = File.createTempFile(
                            "IMG_" + String.valueOf(System.currentTimeMillis()),
                            ".jpg",
                            dir
                    );
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return image;
    }

    public static String getPickedImagePath(Context context, int requestCode, String pathToTakenPhoto, Intent data)
    {
        String pathToPickedImage = null;
        //It is a request to take photo
        if (requestCode == 1001)
        {
            pathToPickedImage = pathToTakenPhoto;
        }
        //It is a request for picking image from gallery
        else if (requestCode == 1002)
        {
            pathToPickedImage = getPathFromIntent(context, data);
        }

        String compressedImage = compressImageToPath(pathToPickedImage);
        // The media scanner is told only about camera photos, and only after compression
        // succeeded.
        if (requestCode == 1001 && !TextUtils.isEmpty(compressedImage))
        {
            scanMediaFile(context, pathToTakenPhoto);
        }
        return compressedImage;
    }

    private static void scanMediaFile(Context context, String path)
    {

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    private static String getPathFromIntent(Context context, Intent data)
    {
        String filePath = null;
        // A null intent, or an intent without a data URI, yields a null path.
        if (data != null && data.getData() != null)
        {

            Uri selectedImage = data.getData();
            filePath = UriUtils.getPathFromUri(context, selectedImage);

        }
        return filePath;
    }

    /**
     * decode and compress the image at the given path and return it encoded as a string
     *
     * @param pathToPickedImage path to image which should be compressed
     */
    private static String compressImageToPath(String pathToPickedImage)
    {
        String compressedImageAsBase64String = null;
        // A null or empty path skips decoding and returns null.
        if (!TextUtils.isEmpty(pathToPickedImage))
        {
            Uri uri = Uri.parse(pathToPickedImage);
            Bitmap pickedImageBitmap = null;
            try
            {
                pickedImageBitmap = BitmapUtils.decodeSampledBitmap(uri, 400, 400);
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            if (pickedImageBitmap != null)
            {
                compressedImageAsBase64String = BitmapUtils.encodeToBase64(pickedImageBitmap, Bitmap
                        .CompressFormat.JPEG, 100
                );
                // The bitmap is recycled once it has been encoded to free its pixels, so it must
                // not be used after this point.
                pickedImageBitmap.recycle();
            }
        }
        return compressedImageAsBase64String;
    }
}
