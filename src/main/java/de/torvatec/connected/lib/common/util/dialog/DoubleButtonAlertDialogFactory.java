/*
 * Creates a ready AlertDialog whose two buttons sit inside the inflated layout instead of the
 * platform button bar. Title, icon and message come from AlertDialogFactory.populate, and each
 * button is revealed only when its text is non-empty. Both click handlers dismiss the dialog and
 * then call the config's listener if one is set.
 */
package de.torvatec.connected.lib.common.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.util.StringUtils;

public class DoubleButtonAlertDialogFactory {

    /**
     * Use a config object to create a {@link AlertDialog} instance.
     *
     * Important: client has to call {@link AlertDialog#show()}.
     */
    public static AlertDialog create(Context context, final AlertDialogConfig config) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(AppResources.LayoutIds.view_double_button_alert_dialog, null);

        AlertDialogFactory.populate(context, config.getTitle(), config.getMessage(), config.getIcon(), view);

        // These lookups are not null-checked, so the layout must contain both button ids or the
        // later calls fail.
        final Button positiveButton = (Button) view.findViewById(AppResources.IdRes.alert_dialog_positive_button);
        final Button negativeButton = (Button) view.findViewById(AppResources.IdRes.alert_dialog_negative_button);
        String positiveText = config.getPositiveText();
        String negativeText = config.getNegativeText();
        // A button whose text is null or empty keeps the visibility set in the layout.
        if(StringUtils.isNotEmpty(positiveText)) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
        }
        if(StringUtils.isNotEmpty(negativeText)) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
        }

        builder.setView(view);
        builder.setCancelable(false);
        // The dialog is created before the click listeners are attached because each listener
        // captures it in order to dismiss it.
        final AlertDialog dialog = builder.create();

        // Listeners are attached even to buttons that the text checks left hidden.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (config.getListener() != null) {
                    config.getListener().onPositiveClicked();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (config.getListener() != null) {
                    config.getListener().onNegativeClicked();
                }
            }
        });

        return dialog;
    }

}
