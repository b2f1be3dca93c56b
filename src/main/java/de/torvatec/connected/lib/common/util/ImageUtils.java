package de.torvatec.connected.lib.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Reads a transparent PNG from {@code bytes}, trims transparent borders away, and returns
     * the resulting PNG byte array.
     */
    @Nullable
    public static byte[] trimTransparentBorders(@Nullable final byte[] bytes) {
        // Null or empty input returns null without decoding anything.
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        final Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bmp == null) {
            return null;
        }

        final int w = bmp.getWidth();
        final int h = bmp.getHeight();

        // Example: a 10x10 image whose only visible pixel is at (3, 4) gives left 3, top 4, right
        // 3, bottom 4, a 1x1 crop. A fully transparent image gives the 1x1 bottom-right pixel.
        int left = 0;
        int top = 0;
        int right = w - 1;
        int bottom = h - 1;

        // Coordinates of a visible pixel found so far; they bound the following scans
        int visibleX = w - 1;
        int visibleY = h - 1;

        //top border
        topBorderLoop:
        for (top = 0; top <= bottom; top++) {
            // Rows are scanned top-down, each from left to right. The first visible pixel fixes
            // top and gives a known visible point. If no row has one, top stops at h - 1.
            for (int n = 0; n < w; n++) {
                if (isVisiblePixel(bmp.getPixel(n, top))) {
                    visibleX = n;
                    visibleY = top;
                    break topBorderLoop;
                }
            }
        }
        if (top > bottom) {
            top = bottom;
        }

        //left border
        leftBorderLoop:
        for (left = 0; left < visibleX; left++) {
            // Only columns left of visibleX are scanned, and row top is skipped because the top
            // scan found nothing left of visibleX there. The lowest visible pixel in the found
            // column becomes visibleY.
            for (int m = h - 1; m > top; m--) {
                if (isVisiblePixel(bmp.getPixel(left, m))) {
                    visibleY = m;
                    break leftBorderLoop;
                }
            }
        }

        //bottom border
        bottomBorderLoop:
        for (bottom = h - 1; bottom > visibleY; bottom--) {
            // Rows below visibleY are scanned right to left, stopping at left, because columns
            // before left hold no visible pixels. The rightmost hit becomes visibleX.
            for (int m = w - 1; m >= left; m--) {
                if (isVisiblePixel(bmp.getPixel(m, bottom))) {
                    visibleX = m;
                    break bottomBorderLoop;
                }
            }
        }

        //right border
        rightBorderLoop:
        for (right = w - 1; right > visibleX; right--) {
            // Only columns right of visibleX are scanned, within rows top through bottom.
            for (int m = bottom; m >= top; m--) {
                if (isVisiblePixel(bmp.getPixel(right, m))) {
                    break rightBorderLoop;
                }
            }
        }

        //extract sub-bitmap and convert it to byte array

        final Bitmap trimmedBitmap = Bitmap.createBitmap(bmp, left, top, right - left + 1, bottom - top + 1);
        bmp.recycle();

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG keeps the alpha channel, and this lossless format ignores the quality value.
        trimmedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        final byte[] trimmedBytes = out.toByteArray();
        trimmedBitmap.recycle();
        return trimmedBytes;
    }

    private static boolean isVisiblePixel(final int pixel) {
        // Alpha runs from 0 to 255. Pixels with alpha up to 10 count as transparent and are
        // trimmed away.
        return Color.alpha(pixel) > 10;
    }

    /**
     * Creates a thumbnail image of the given file at the given target path.
     * <p/>
     * Typical usage:
     * <code>createThumbnail("full/path/to/original/image.jpg",
     * "full/path/to/original/image-25.jpg",
     * 0.25,
     * 100,
     * CompressFormat.JPEG)</code>
     *
     * @param filePath  Full path to the source image file.
     * @param finalName The name of the thumb when saved. Can be path.
     * @param scale     The scale of the thumb. [0.0 - 1.0]
     * @param quality   The quality of the thumb. [0 - 100]
     * @param format    The format in which to save the resulting bitmap.
     * @throws IOException If the thumbnail file cannot be written.
     */
    public static void createThumbnail(@NonNull final String filePath,
            @Nullable final String finalName,
            final double scale,
            final int quality,
            final Bitmap.CompressFormat format) throws IOException {

        //Output path = source path if finalName is empty
        String outPath = StringUtils.isNotEmpty(finalName) ? finalName : filePath;

        //Get original image information
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // target size is known before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The cast truncates. A 2000x1500 image at scale 0.25 gives 500x375, and a width of 1001
        // at scale 0.3 gives 300.
        int width = (int) (options.outWidth * scale);
        int height = (int) (options.outHeight * scale);

        //Create thumb bitmap
        final Bitmap src = BitmapFactory.decodeFile(filePath);
        // extractThumbnail scales and center-crops the image to exactly width x height.
        final Bitmap thumb = ThumbnailUtils.extractThumbnail(src, width, height);
        // A file that does not decode gives no thumbnail; nothing is written then.
        if (thumb == null) {
            throw new IOException("Could not decode the image " + filePath);
        }

        // When finalName is null or empty this is filePath, so the source image is overwritten.
        final File outFile = new File(outPath);

        //Save to output
        final FileOutputStream out = new FileOutputStream(outFile);
        try {
            // Quality runs from 0 to 100 and is ignored for PNG.
            if (!thumb.compress(format, quality, out)) {
                throw new IOException("Could not save the thumbnail to " + outPath);
            }

            out.flush();
        } finally {
            out.close();
        }
        thumb.recycle();
    }
}
