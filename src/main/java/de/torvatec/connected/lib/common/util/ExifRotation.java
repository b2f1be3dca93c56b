package de.torvatec.connected.lib.common.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class ExifRotation
{

    /**
     * Rotates the bitmap decoded from the image file by the orientation stored in the file's EXIF
     * data. Without orientation, or when the EXIF data cannot be read, the bitmap is returned as
     * it is.
     */
    public static Bitmap rotateByExif(File imageFile, Bitmap bitmap)
    {
        int degrees;
        try
        {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
        }
        catch (IOException e)
        {
            degrees = 0;
        }
        if (degrees == 0 || bitmap == null)
        {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
