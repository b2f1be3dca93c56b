package de.torvatec.connected.lib.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class BitmapUtils
{

    /**
     * Decodes the image file at the URI's path, scaled down by a power of two so that it is still
     * at least as large as the requested size.
     *
     * @throws FileNotFoundException if there is no file at the path.
     */
    public static Bitmap decodeSampledBitmap(Uri uri, int reqWidth, int reqHeight) throws FileNotFoundException
    {
        String path = uri.getPath();
        if (path == null || !new File(path).isFile())
        {
            throw new FileNotFoundException("No image file at " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth)
        {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
            {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * @return the bitmap compressed in the given format and encoded as Base64 without line breaks.
     */
    public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Draws the drawable resource into a new bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId)
    {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
        {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the text onto a copy of the drawable resource.
     *
     * @param textSize     text size in dp.
     * @param paddingLeft  distance of the text from the left edge in dp.
     * @param offsetY      vertical offset of the text from the centre in dp.
     */
    public static Bitmap drawTextOnDrawable(Context context, int drawableId, String text, int textColor,
                                            int textSize, int paddingLeft, int offsetY)
    {
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap bitmap = drawableToBitmap(context, drawableId).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize * density);

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = paddingLeft * density;
        float y = (bitmap.getHeight() + bounds.height()) / 2f + offsetY * density;
        canvas.drawText(text, x, y, paint);
        return bitmap;
    }
}
