package de.torvatec.connected.lib.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils
{

    /**
     * Hides the soft keyboard shown for the given view. A null view does nothing.
     */
    public static void hideKeyboard(Context context, View view)
    {
        if (context == null || view == null)
        {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the view and shows the soft keyboard for it.
     */
    public static void showKeyboard(Context context, View view)
    {
        if (context == null || view == null)
        {
            return;
        }
        view.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * @param orientation one of the ActivityInfo.SCREEN_ORIENTATION_* values.
     */
    public static void setScreenOrientation(Activity activity, int orientation)
    {
        if (activity != null)
        {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * @param mode one of the WindowManager.LayoutParams.SOFT_INPUT_* values.
     */
    public static void setSoftInputMode(Activity activity, int mode)
    {
        if (activity != null)
        {
            activity.getWindow().setSoftInputMode(mode);
        }
    }

    /**
     * Sets the soft input mode of the activity's window.
     *
     * @param mode one of the WindowManager.LayoutParams.SOFT_INPUT_* values.
     */
    public static void setWindowMode(Activity activity, int mode)
    {
        setSoftInputMode(activity, mode);
    }
}
