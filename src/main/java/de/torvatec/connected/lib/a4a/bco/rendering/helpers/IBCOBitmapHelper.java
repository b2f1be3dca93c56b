/*
 * Contract for releasing bitmaps and re-encoding them; compressAndRecycle consumes its input
 * bitmap.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.helpers;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

public interface IBCOBitmapHelper {

    void cleanUpBitmap(@Nullable Bitmap bitmap);

    /**
     * Marked for worker threads, as encoding and decoding a full bitmap is slow.
     */
    @WorkerThread
    @NonNull
    Bitmap compressAndRecycle(@NonNull Bitmap bmp, @NonNull Bitmap.CompressFormat format, int quality);
}
