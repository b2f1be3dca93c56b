/*
 * Resolves an image content URI to a file system path. For the two photo-app authorities checked
 * in isGooglePhotosUri, the image is decoded and saved again as a JPEG in the public DCIM folder,
 * and the path of that new file is returned. For any other URI, the media DATA column is queried
 * and the value in its first row is returned. The failures caught here are logged or swallowed,
 * and the method then returns null.
 */
package de.torvatec.connected.lib.common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapFileUtils {

    @Nullable
    public static String getRealPathFromUri(@NonNull Context context, @Nullable Uri contentUri) {

        String realPath = null;
        if (contentUri == null) {
            return null;
        }

        // The re-saved copy is used because these authorities are not resolved through the DATA
        // column.
        if (isGooglePhotosUri(contentUri)) {
            return saveUriBitmap(context, contentUri);
        } else {
            Cursor cursor = null;
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                // The projection holds only the DATA column, so the column index looked up below
                // refers to that column alone.
                cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // DATA column. The catch below turns that into a null result.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                // An empty cursor leaves realPath as null.
                if (cursor.moveToFirst()) {
                    realPath = cursor.getString(column_index);
                }

            } catch (final IllegalArgumentException e) {
                return null;
            } finally {
                // This runs on every exit, including the early return in the catch block, so the
                // cursor is always released.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return realPath;
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority()) || "com.google.android.apps.photos.contentprovider"
                .equals(uri.getAuthority());
    }

    @Nullable
    private static String saveUriBitmap(Context context, Uri uri) {

        // A URI without an authority returns null before any stream is opened.
        if (uri.getAuthority() == null) {
            return null;
        }

        InputStream iStream = null;
        String absolutePath = null;

        try {
            iStream = context.getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot decode. In that case nothing is written
            // and the result stays null.
            Bitmap bitmap = BitmapFactory.decodeStream(iStream);
            if (bitmap != null) {
                absolutePath = saveBitmapToDcim(context, bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException ion) {
                    ion.printStackTrace();
                }
            }
        }
        return absolutePath;
    }

    @Nullable
    private static String saveBitmapToDcim(Context context, Bitmap bitmap) {

        FileOutputStream fos = null;
        File outputFile;
        String absolutePath = null;

        try {

            // The timestamp uses the yyyyMMdd_HHmmss pattern in the default locale and serves only
            // as the file-name prefix.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!storageDir.exists()) {
                // The result of mkdirs is ignored. If the folder is still missing, createTempFile
                // throws IOException, which is caught below.
                storageDir.mkdirs();
            }

            // createTempFile adds a unique part to the prefix, so two saves within the same second
            // do not overwrite each other.
            outputFile = File.createTempFile(timeStamp, ".jpg", storageDir);
            fos = new FileOutputStream(outputFile);
            // Written as JPEG at quality 100. The path is set only when compress succeeds, so a
            // failed write or an IOException leaves it null. The stream is closed in finally.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                absolutePath = outputFile.getAbsolutePath();
            }

        } catch (IOException io) {
            io.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ion) {
                    ion.printStackTrace();
                }
            }
        }



        return absolutePath;
    }

}
