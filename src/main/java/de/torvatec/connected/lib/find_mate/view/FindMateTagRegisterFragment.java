/*
 * Shows the tag-registration layout and reacts to results that the injected presenter emits as a
 * destination paired with a device id. Depending on the destination, it finishes the host
 * activity, asks the host to open tag settings, or shows a retry dialog. Injection must happen
 * before subscribing, and subscribing before presenter init, all inside onCreate. onDestroy undoes
 * them in reverse: clear the subscriptions, deinit the presenter, release the component.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.presenter.FindMateResultView;
import de.torvatec.connected.lib.routing.TagRegistrationDestination;

public class FindMateTagRegisterFragment extends Fragment {
    /**
     * Presenter injected in onCreate; it is null until then, so no lifecycle method that uses it
     * may run before onCreate.
     */
    FindMateResultView presenter;

    /**
     * Holds the result subscription so onDestroy can clear it.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    public static FindMateTagRegisterFragment newInstance() {
        return new FindMateTagRegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter and subscriptions, which the next two lines use.
        ConnectedApplication.getInstance().createFindMateViewComponent().inject(this);
        // Subscribes before init, so the fragment is already listening when init runs.
        subscribeToPresenter();
        presenter.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned view.
        return inflater.inflate(R.layout.layout_find_mate_tag_register, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * The presenter is paused before the superclass pause, the reverse of onResume.
     */
    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clearing the subscriptions first stops result events from reaching this fragment while
        // the presenter shuts down.
        subscriptions.clear();
        presenter.deinit();
        ConnectedApplication.getInstance().releaseFindMateViewComponent();
        super.onDestroy();
    }

    /**
     * Unpacks each emitted pair into destination and device id and passes them to handleEvent.
     */
    private void subscribeToPresenter() {
        subscriptions.add(presenter.observeResult().subscribe(new rx.functions.Action1<Pair<TagRegistrationDestination, String>>() {
            @Override
            public void call(Pair<TagRegistrationDestination, String> result) {
                handleEvent(result.getLeft(), result.getRight());
            }
        }));
    }

    /**
     * Destinations not listed here are ignored. A null destination would fail in the switch,
     * because switching on a null enum throws.
     */
    private void handleEvent(TagRegistrationDestination destination, String deviceId) {
        switch (destination) {
            case FINISH:
                getActivity().finish();
                break;
            case DISPLAY_TAG_SETTINGS:
                // A settings result without a device id is dropped silently.
                if (deviceId != null) {
                    showTagSettings(deviceId);
                }
                break;
            case DISPLAY_TAG_REGISTRATION_ERROR_DIALOG:
                showRegistrationErrorDialog();
                break;
        }
    }

    /**
     * Forwards the device id only when the host activity implements RegisterFragmentListener; any
     * other host gets nothing.
     */
    private void showTagSettings(String deviceId) {
        FragmentActivity activity = getActivity();
        if ((activity != null) && (activity instanceof RegisterFragmentListener)) {
            RegisterFragmentListener registerFragmentListener = (RegisterFragmentListener) activity;
            registerFragmentListener.openTagSettings(deviceId);
        }
    }

    private void showRegistrationErrorDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        // The dialog is not cancelable, so back or an outside tap cannot close it, and the user
        // must choose retry or cancel.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(getString(R.string.findmate_error_alert_registration_failed));
        // Retry closes the dialog and tells the presenter through dismiss; the fragment stays
        // open.
        dialogBuilder.setPositiveButton(getString(R.string.remote_360_try_again), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.dismiss();
            }
        });
        // Cancel closes the dialog and finishes the host activity.
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Callback the host activity implements to open the settings screen for a registered tag's
     * device id.
     */
    public interface RegisterFragmentListener {
        void openTagSettings(String deviceId);
    }
}
