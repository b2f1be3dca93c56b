/*
 * Frees bitmap memory and re-encodes bitmaps through an in-memory compress and decode cycle,
 * recycling the source.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BCOBitmapHelper implements IBCOBitmapHelper {

    /**
     * Does nothing for null or already recycled bitmaps, so calling it twice on one bitmap is
     * harmless.
     */
    @Override
    public void cleanUpBitmap(@Nullable Bitmap bitmap) {
        if (bitmap != null  && !bitmap.isRecycled()) {
            // Only recycle a bitmap that has not been recycled yet
            bitmap.recycle();
        }
    }

    @Override
    @WorkerThread
    @NonNull
    public Bitmap compressAndRecycle(@NonNull Bitmap bmp, @NonNull Bitmap.CompressFormat format, int quality) {
        // The bitmap is compressed into memory and decoded back, so the result carries the
        // format's loss, for example JPEG artifacts.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(format, quality, bos);
        InputStream in = new ByteArrayInputStream(bos.toByteArray());
        Bitmap bmToReturn = BitmapFactory.decodeStream(in);
        // Recycling comes after compress has read the pixels; from here on the caller must not use
        // bmp, only the returned bitmap.
        bmp.recycle();
        return bmToReturn;
    }
}
