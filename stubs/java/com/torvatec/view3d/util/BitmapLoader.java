// Stand-in for the maker's 3D renderer library (com.torvatec.view3d) that shows the remote 360 camera pictures as a bowl view.
package com.torvatec.view3d.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.torvatec.view3d.camera.CameraId;

/**
 * Loads the picture of one camera from a file: the first frame of an .mp4 clip, or a plain image
 * file. The callback gets null when the file cannot be read.
 */
public class BitmapLoader {

    public interface Callback {
        void onBitmapLoaded(BitmapLoader loader, Bitmap bitmap);
    }

    private final Callback callback;

    public BitmapLoader(CameraId cameraId, Callback callback) {
        this.callback = callback;
    }

    public void load(String path) {
        Bitmap bitmap = null;
        if (path != null) {
            if (path.endsWith(".mp4")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    bitmap = retriever.getFrameAtTime(0);
                } catch (RuntimeException e) {
                    bitmap = null;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                        // already released
                    }
                }
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }
        }
        callback.onBitmapLoaded(this, bitmap);
    }
}
