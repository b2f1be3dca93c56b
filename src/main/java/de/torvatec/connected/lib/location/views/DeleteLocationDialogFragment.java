package de.torvatec.connected.lib.location.views;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;
import de.torvatec.connected.lib.location.vehicle.VehicleAction;

/**
 * Confirmation dialog for deleting a location. All its state is read from the arguments bundle,
 * which Android keeps when it recreates the fragment.
 */
public class DeleteLocationDialogFragment extends DialogFragment {

    private boolean tripsExistWithLocation;
    private boolean shouldDismissActivity;
    private String locationName;
    private VehicleAction presenter;

    /**
     * Left package-private so the members injector in this package can assign it. It is set by the
     * injection call in onCreate.
     */
    LocationDetailsFactory factory;

    /**
     * Factory method to instantiate the delete dialog fragment.
     *  @param locationId       the locationId needed for the fragment to retrieve
     *                         the correct presenter
     * @param existingTripName the name that is passed into
     *                         the alert dialog and displayed if there are trips that will be affected
     * @param tripsExistToLocation if there are trips that exist to the location
     * @param shouldDismissActivity indicates if the activity should be dismissed right after it's been deleted
     */
    public static DeleteLocationDialogFragment newInstance(String locationId, String existingTripName,
                                                           boolean tripsExistToLocation, boolean shouldDismissActivity) {
        DeleteLocationDialogFragment f = new DeleteLocationDialogFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate. A mismatched key gives a null string or
        // a false flag, not an error.
        args.putString("extraLocationId", locationId);
        args.putString("extraLocationName", existingTripName);
        args.putBoolean("extraTripsExistWithThisLocation", tripsExistToLocation);
        args.putBoolean("extraShouldDismissActivity", shouldDismissActivity);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the arguments block, because that block uses factory to
        // build the presenter.
        ConnectedApplication.getInstance().createLocationDetailsComponent().inject(this);
        // With no arguments, every field keeps its default and presenter stays null.
        if (getArguments() != null) {
            locationName = getArguments().getString("extraLocationName");
            shouldDismissActivity = getArguments().getBoolean("extraShouldDismissActivity");
            tripsExistWithLocation = getArguments().getBoolean("extraTripsExistWithThisLocation");
            String locationId = getArguments().getString("extraLocationId");
            presenter = factory.createVehicleAction(locationId);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()
        );
        builder.setTitle(getResources().getString(AppResources
                .StringResources.location_details_delete_location));
        builder.setMessage(buildDeleteMessage());
        builder.setPositiveButton(getString(AppResources
                .StringResources.ok), (dialog, id) -> {
                    // The delete action runs first. The host activity is finished afterwards, and
                    // only when extraShouldDismissActivity was true.
                    presenter.execute();
                    if (shouldDismissActivity) {
                        getActivity().finish();
                    }
                }
        );
        builder.setNegativeButton(getString(AppResources
                .StringResources.cancel), (dialog, id) -> {
                    dialog.dismiss();
                }
        );
        return builder.create();
    }

    /**
     * Construct the delete message according to contextual population operation.
     * If any Trip instance matches the location that has to be deleted
     * a warning message will appear, otherwise a confirmation message is shown, asking to
     * confirm the selected location removal
     *
     * @return a populated existing-trip warning message or a non populated simple confirmation
     */
    private String buildDeleteMessage() {
        // locationName fills the placeholder of the warning string only. The plain confirmation
        // string takes no argument.
        if (tripsExistWithLocation) {
            return getString(AppResources.StringResources.location_details_warn_existing_trip_on_location_delete,
                    locationName);
        } else {
            return getString(AppResources.StringResources.location_details_are_you_sure_you_want_to_delete_this_location);
        }
    }

    @Override
    public void onDestroy() {
        // Balances the createLocationDetailsComponent call in onCreate, before the superclass
        // teardown runs.
        ConnectedApplication.getInstance().releaseLocationDetailsComponent();
        super.onDestroy();
    }
}
