package de.torvatec.connected.lib.common.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtils
{

    /**
     * @return the file:// URI of the given file.
     */
    public static Uri toFileUri(Context context, File file)
    {
        return Uri.fromFile(file);
    }

    /**
     * @return the file system path of the given content or file URI, or null if none is known.
     */
    public static String getPathFromUri(Context context, Uri uri)
    {
        if (uri != null && "file".equals(uri.getScheme()))
        {
            return uri.getPath();
        }
        return BitmapFileUtils.getRealPathFromUri(context, uri);
    }
}
