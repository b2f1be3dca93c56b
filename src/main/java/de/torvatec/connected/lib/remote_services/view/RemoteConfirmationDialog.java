/*
 * Confirmation dialog for a remote command: newInstance stores the command and the description in
 * the arguments and the listener in a field. onCreateView maps the command to a RemoteServiceType
 * to pick the icon and label, and the bound buttons either dismiss, or report the command and then
 * dismiss.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.remote.ui.RemoteServiceResources;
import de.torvatec.connected.lib.remote_services.model.RemoteCommand;

/**
 * Asks the user to confirm a remote command. Confirming hands the command to the listener; either
 * button closes the dialog.
 */
public class RemoteConfirmationDialog extends DialogFragment {

    /**
     * Receives the command the user confirmed.
     */
    public interface ConfirmationListener {
        void onConfirm(RemoteCommand remoteCommand);
    }

    /**
     * Argument keys; the command goes in as a Serializable and getCommand casts it back.
     */
    private static final String ARG_COMMAND = "remoteCommand";
    private static final String ARG_DESCRIPTION = "remoteCommandDescription";

    ImageView remoteActionImageView;
    TextView remoteActionTextView;
    TextView remoteActionDescriptionTextView;
    Button cancelRemoteActionButton;
    Button executeRemoteActionButton;

    private ConfirmationListener listener;
    private Unbinder unbinder;

    /**
     * The command must be non-null because toServiceType switches on it, and a switch on a null
     * enum throws NullPointerException.
     */
    public static RemoteConfirmationDialog newInstance(@NonNull RemoteCommand remoteCommand, String description,
                                                       ConfirmationListener listener) {
        RemoteConfirmationDialog dialog = new RemoteConfirmationDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_COMMAND, remoteCommand);
        arguments.putString(ARG_DESCRIPTION, description);
        dialog.setArguments(arguments);
        // Kept outside the arguments, so it does not survive the fragment being recreated.
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_remote_confirmation, container, false);
        // The unbinder is kept so that onDestroyView can drop the view references.
        unbinder = ButterKnife.bind(this, view);

        RemoteServiceType serviceType = toServiceType(getCommand());
        remoteActionImageView.setImageResource(RemoteServiceResources.getIconResId(serviceType));
        remoteActionTextView.setText(RemoteServiceResources.getCommandLabel(getContext(), serviceType));
        // A null description leaves the text view empty.
        remoteActionDescriptionTextView.setText(getArguments().getString(ARG_DESCRIPTION));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran, so unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Package-private, which lets the view binding in this package call it.
     */
    void onClickCancelRemoteActionButton() {
        dismiss();
    }

    void onClickRemoteActionConfirmButton() {
        // After a configuration change the listener is gone; the dialog then only closes.
        if (listener != null) {
            // The listener runs before dismiss, while the dialog is still attached.
            listener.onConfirm(getCommand());
        }
        dismiss();
    }

    private RemoteCommand getCommand() {
        return (RemoteCommand) getArguments().getSerializable(ARG_COMMAND);
    }

    /**
     * Maps commands to service types for the icon and label; for example, HEADLIGHTS gives
     * LIGHT_FLASH, both climate-timer commands give CLIMATE_CONTROL, and LOCK or any command not
     * listed falls through to DOOR_LOCK.
     */
    private static RemoteServiceType toServiceType(RemoteCommand command) {
        switch (command) {
            case UNLOCK:
                return RemoteServiceType.DOOR_UNLOCK;
            case HORN:
                return RemoteServiceType.HORN_BLOW;
            case HEADLIGHTS:
                return RemoteServiceType.LIGHT_FLASH;
            case CLIMATE_CONTROL:
                return RemoteServiceType.CLIMATE_NOW;
            case CLIMATE_TIMER:
            case DEACTIVATE_CLIMATE_TIMER:
                return RemoteServiceType.CLIMATE_CONTROL;
            case CHARGING_TIMER:
                return RemoteServiceType.CHARGING_CONTROL;
            case REMOTE_360:
                return RemoteServiceType.REMOTE360;
            case LOCK:
            default:
                return RemoteServiceType.DOOR_LOCK;
        }
    }
}
