// Stand-in for the maker's 3D renderer library (com.torvatec.view3d) that shows the remote 360 camera pictures as a bowl view.
package com.torvatec.view3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * OpenGL ES 2.0 surface that shows a BowlRenderer and can capture what it shows.
 */
public class View3dView extends GLSurfaceView {

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public View3dView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
    }

    public void setRenderer(BowlRenderer renderer) {
        super.setRenderer(renderer);
    }

    /**
     * Reads the current frame on the GL thread and hands it to the callback there.
     */
    public void captureBitmap(final BitmapCallback callback) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                int width = getWidth();
                int height = getHeight();
                if (width <= 0 || height <= 0) {
                    callback.onBitmap(null);
                    return;
                }
                ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
                buffer.rewind();
                int[] rgba = new int[width * height];
                buffer.asIntBuffer().get(rgba);
                int[] argb = new int[width * height];
                // GL rows start at the bottom and pixels are RGBA; Bitmap rows start at the top
                // and pixels are ARGB.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int pixel = rgba[y * width + x];
                        int red = pixel & 0xff;
                        int green = (pixel >> 8) & 0xff;
                        int blue = (pixel >> 16) & 0xff;
                        int alpha = (pixel >>> 24) & 0xff;
                        argb[(height - 1 - y) * width + x] = (alpha << 24) | (red << 16) | (green << 8) | blue;
                    }
                }
                callback.onBitmap(Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888));
            }
        });
    }
}
