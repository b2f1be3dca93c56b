/*
 * Cuts a centered square from the source and scales it to the configured diameter when one is set.
 * It then paints the square through a clamped bitmap shader as an anti-aliased circle on a new
 * bitmap. Each intermediate bitmap is recycled as soon as a newer one replaces it.
 */
package de.torvatec.connected.lib.common.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the image to a centered circle, optionally scaled to a given
 * diameter.
 */
public class CircleTransformation implements Transformation {

    /**
     * Diameter of the result in pixels, or 0 to keep the smaller side of the source.
     */
    private final int size;

    public CircleTransformation() {
        this(0);
    }

    public CircleTransformation(int size) {
        this.size = size;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A 300x200 source, for example, gives sourceSize 200 and offsets x=50, y=0, which is the
        // middle square.
        int sourceSize = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - sourceSize) / 2;
        int y = (source.getHeight() - sourceSize) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, sourceSize, sourceSize);
        // createBitmap may hand back the source itself when the crop covers all of it, and
        // recycling it then would destroy the bitmap still in use.
        if (squared != source) {
            source.recycle();
        }
        if (size > 0 && size != sourceSize) {
            Bitmap scaled = Bitmap.createScaledBitmap(squared, size, size, true);
            if (scaled != squared) {
                squared.recycle();
            }
            squared = scaled;
        }

        int diameter = squared.getWidth();
        // getConfig() is null for formats outside the public configs, so ARGB_8888 is used, which
        // keeps an alpha channel for the transparent corners.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(diameter, diameter, config);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = diameter / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        // The circle is already drawn, so only the result survives, as Picasso expects when a
        // transformation returns a new bitmap.
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // The size is part of the key, so Picasso caches circles of different diameters
        // separately.
        return "circle(" + size + ")";
    }
}
