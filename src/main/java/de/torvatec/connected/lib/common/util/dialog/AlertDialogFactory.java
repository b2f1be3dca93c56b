/*
 * Builds alert dialogs around an inflated custom layout. create turns an AlertDialogConfig into a
 * non-cancelable builder whose buttons dismiss the dialog and then forward to the config's
 * callback. createWithView wraps a caller-supplied view with a theme. populate fills title, icon
 * and message into any view that carries those ids, and DoubleButtonAlertDialogFactory shares it
 * as well. The two builder methods return a builder, so callers still create and show the dialog
 * themselves.
 */
package de.torvatec.connected.lib.common.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.util.StringUtils;

public class AlertDialogFactory {

    public static AlertDialog.Builder create(Context context, final AlertDialogConfig config) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setCancelable(false) means back presses and outside taps do not close the dialog, so it
        // ends only through a button. The positive button is added even when its text is null.
        builder.setView(createContentView(context, config.getTitle(), config.getMessage(), config.getIcon()))
                .setCancelable(false)
                .setPositiveButton(config.getPositiveText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissal is requested before the listener is notified, and the listener
                        // is optional.
                        dialog.dismiss();
                        if(config.getListener() != null) {
                            config.getListener().onPositiveClicked();
                        }
                    }
                });
        // A null negative text leaves the dialog with a single positive button.
        if(config.getNegativeText() != null) {
            builder.setNegativeButton(config.getNegativeText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if(config.getListener() != null) {
                        config.getListener().onNegativeClicked();
                    }
                }
            });
        }
        return builder;
    }

    public static AlertDialog.Builder createWithView(Context context, int themeResId, View contentView, final View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId);
        builder.setView(contentView);
        // The click listener covers the whole content view and is attached only when both the view
        // and the listener are given.
        if (contentView != null && listener != null) {
            contentView.setOnClickListener(listener);
        }
        return builder;
    }

    private static View createContentView(Context context, String title, String message, Integer icon) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without a parent because the dialog attaches it later.
        View view = inflater.inflate(AppResources.LayoutIds.view_alert_dialog, null);
        populate(context, title, message, icon, view);
        return view;
    }

    public static View populate(Context context, String title, String message, Integer icon, View view) {
        // The title is shown only for non-empty text. Otherwise the title view keeps the
        // visibility set in the layout.
        if(StringUtils.isNotEmpty(title)) {
            TextView titleTextView = (TextView) view.findViewById(AppResources.IdRes.alert_dialog_title_text_view);
            if (titleTextView != null) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
        }

        // Each view lookup is null-checked, so a layout lacking some of these ids is filled partly
        // instead of failing.
        ImageView iconImageView = (ImageView) view.findViewById(AppResources.IdRes.alert_dialog_icon);
        if(iconImageView != null) {
            if(icon != null) {
                // Context.getDrawable(int) needs API level 21 or later.
                Drawable drawable = context.getDrawable(icon);
                iconImageView.setImageDrawable(drawable);
            } else {
                iconImageView.setVisibility(View.GONE);
            }
        }

        TextView messageTextView = (TextView) view.findViewById(AppResources.IdRes.alert_dialog_message);
        if(messageTextView != null) {
            // The message is set even when it is null, which leaves the text view empty.
            messageTextView.setText(message);
        }

        return view;
    }
}
