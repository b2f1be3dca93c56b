/*
 * Shows a rename dialog for one location, driven by a DestinationNameContract presenter that the
 * injected factory builds from the id passed to newInstance. onCreateDialog fills the field with
 * the current name, streams each edit into the presenter and lets the presenter's save-enabled
 * stream switch the Done button. Button taps are reported through the presenter's approved and
 * cancelled streams, and onDestroy tears the subscriptions and the location details component
 * down.
 */
package de.torvatec.connected.lib.location.views;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.location.edit.DestinationNameContract;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;

public class EditLocationNameDialogFragment extends DialogFragment {

    private DestinationNameContract presenter;
    private EditText nameEditText;

    /**
     * Package-visible so the members injector in this package can assign it; it is read in
     * onCreate right after injection.
     */
    LocationDetailsFactory factory;

    /**
     * Holds the text and save-enabled subscriptions made in onCreateDialog, so onDestroy can
     * cancel both with one call.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    public static EditLocationNameDialogFragment newInstance(String locationId) {
        EditLocationNameDialogFragment f = new EditLocationNameDialogFragment();
        Bundle args = new Bundle();
        args.putString("extraLocationId", locationId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the arguments block, because factory is still null until it
        // does.
        ConnectedApplication.getInstance().createLocationDetailsComponent().inject(this);
        if (getArguments() != null) {
            String locationId = getArguments().getString("extraLocationId");
            presenter = factory.createDealerAction(locationId);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog hosts the view through setView.
        final View dialogView = getActivity().getLayoutInflater()
                .inflate(AppResources.LayoutIds.dialog_fragment_edit_location_name, null);
        nameEditText = (EditText) dialogView.findViewById(AppResources.IdRes.location_name_edit_text);
        nameEditText.setText(presenter.getDestinationName());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(AppResources.StringResources.location_details_location_name));
        builder.setView(dialogView);
        builder.setPositiveButton(getString(AppResources.StringResources.location_details_edit_done),
                (dialog, which) -> {
                    // The typed name is handed to the presenter before approval is signalled, and
                    // the AlertDialog dismisses itself after the click.
                    presenter.saveDestinationName(nameEditText.getText().toString());
                    presenter.getApproved().onNext(null);
                }
        );
        builder.setNegativeButton(getString(AppResources.StringResources.cancel),
                (dialog, which) -> {
                    presenter.getCancelled().onNext(null);
                }
        );
        final AlertDialog dialog = builder.create();

        // bind the input to the presenter, and subscribe to enable state
        subscriptions.add(TextViewBindings.text(nameEditText).distinctUntilChanged()
                .subscribe((rx.functions.Action1) presenter.getNameInput()));
        // Every save-enabled value toggles the positive button of the dialog built above, so Done
        // follows the presenter's state for the typed name.
        subscriptions.add(presenter.getSaveEnabled().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean saveEnabled) {
                setConfirmButtonEnabled(saveEnabled);
            }

            public void setConfirmButtonEnabled(Boolean enabled) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enabled);
            }
        }));

        return dialog;
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cancelled before the component is released, so no further text or
        // enable events reach this fragment while it is torn down.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseLocationDetailsComponent();
        super.onDestroy();
    }
}
