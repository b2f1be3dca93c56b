/*
 * Dialog that tells the user an upgrade is required. On OK it opens the upgrade link given to
 * newInstance and then finishes the hosting activity. The link travels in the fragment's
 * arguments, so it is still available when the framework recreates the fragment.
 */
package de.torvatec.connected.lib.upgrade;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import de.torvatec.connected.lib.AppResources;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForcedUpgradeDialogFragment extends DialogFragment {

        /**
         * Used only as the argument key for the upgrade link.
         */
        private static final String FRAGMENT_KEY = "ForcedUpgradeMessageFragment";
        private static final Logger logger = LoggerFactory.getLogger("console");

        public static ForcedUpgradeDialogFragment newInstance(String upgradeLink) {

            ForcedUpgradeDialogFragment forcedUpgradeDialogFragment = new ForcedUpgradeDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString(FRAGMENT_KEY, upgradeLink);
            forcedUpgradeDialogFragment.setArguments(arguments);

            return forcedUpgradeDialogFragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getResources().getString(AppResources.StringResources.forced_upgrade_title));
            builder.setMessage(getResources().getString(AppResources.StringResources.forced_upgrade_message));
            builder.setPositiveButton(getString(AppResources.StringResources.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    String upgradeLink = getArguments().getString(FRAGMENT_KEY);
                    Uri uri = null;
                    try {
                        // Any exception while parsing or starting the view intent, such as a null
                        // link or no app that can handle it, is only logged.
                        uri = Uri.parse(upgradeLink);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    } catch (Exception ex) {
                        logger.warn("Failed to create a valid URI for forced upgrade (" + upgradeLink + ")", ex);
                    }
                    // Runs whether or not the link opened, so OK always closes the hosting
                    // activity.
                    getActivity().finish();
                }
            });

            return builder.create();
        }
}
