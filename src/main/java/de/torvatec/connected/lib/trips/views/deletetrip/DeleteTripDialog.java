/*
 * Shows a yes/no dialog for deleting one trip. newInstance stores the trip id and a dismiss flag
 * in the fragment arguments. onCreate reads them back and, only when arguments exist, injects a
 * TripCommand from a trips view component built for that trip id. The positive button runs the
 * command and may then finish the host activity. onDestroy releases the trips view component, so
 * onCreate's injection and onDestroy's release bracket the dialog's life.
 */
package de.torvatec.connected.lib.trips.views.deletetrip;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.trips.sync.TripCommand;

public class DeleteTripDialog extends DialogFragment {

    /**
     * Stays null when the fragment has no arguments, because injection happens only in that case;
     * the click handler checks for this.
     */
    @Inject
    @Nullable
    TripCommand presenter;

    /**
     * Read from the arguments in onCreate; false when there are no arguments.
     */
    private boolean shouldDismissActivity;

    @NonNull
    public static DeleteTripDialog newInstance(@NonNull String tripId, boolean shouldDismissActivity) {
        DeleteTripDialog frag = new DeleteTripDialog();
        Bundle args = new Bundle();
        args.putString("extraTripId", tripId);
        args.putBoolean("extraShouldDismissActivity", shouldDismissActivity);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shouldDismissActivity = getArguments().getBoolean("extraShouldDismissActivity");
            String tripId = getArguments().getString("extraTripId");
            // The component is created for this trip id, so the injected command acts on the trip
            // passed to newInstance.
            ConnectedApplication.getInstance().createTripsViewComponent(tripId).inject(this);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.next_trips_delete_trip));
        builder.setMessage(getString(R.string.next_trips_are_you_sure_you_want_to_delete_this_trip));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Without an injected command the OK button does nothing but the optional finish
                // below.
                if (presenter != null) {
                    presenter.execute();
                }
                // The command runs before the finish, so the host activity closes only after the
                // delete has been started.
                if (shouldDismissActivity) {
                    getActivity().finish();
                }
            }
        });
        // Cancel only closes the dialog and leaves the host activity open.
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDestroy() {
        // Releases the component that onCreate created, before the framework tears the fragment
        // down.
        ConnectedApplication.getInstance().releaseTripViewComponent();
        super.onDestroy();
    }
}
