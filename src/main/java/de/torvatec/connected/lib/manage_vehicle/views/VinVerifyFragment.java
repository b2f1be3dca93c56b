/*
 * Lets the user type a VIN, verify it, confirm the vehicle found and save it, by wiring widgets to
 * the injected presenter. The presenter and two subscription containers are injected in onAttach,
 * and the views are bound in onCreateView. Text, click, route and dialog-config bindings last
 * until the view is destroyed. Loading-state bindings are made on each resume and cleared on
 * pause. onDestroy disposes the presenter and releases the component. Verify progress and save
 * progress each drive their own loading dialog.
 */
package de.torvatec.connected.lib.manage_vehicle.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.ResourceDrawable;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.AppResources.StyleResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;
import de.torvatec.connected.lib.routing.VehicleListRoute;

import rx.Observer;

/**
 * View for verifying and displaying Vehicle Identification Number of a customer.
 */
public class VinVerifyFragment extends Fragment {
    @BindView(IdRes.vin_edit_text)
    EditText vinEditText;

    @BindView(IdRes.verify_vin_button)
    Button verifyVinButton;

    VinVerifyPresenter presenter;

    /**
     * Holds the bindings made in onViewCreated. It is cleared in onDestroyView and unsubscribed
     * for good in onDestroy.
     */
    rx.subscriptions.CompositeSubscription destroySubscriptions;

    /**
     * Holds the loading-state bindings made in onResume. It is cleared in onPause, not
     * unsubscribed, so it accepts new bindings on the next resume.
     */
    rx.subscriptions.CompositeSubscription pauseSubscriptions;

    private LoadingDialog loadingDialog;

    private LoadingDialog saveDialog;

    public static VinVerifyFragment newInstance() {
        return new VinVerifyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because onCreateView and onViewCreated read the presenter and
        // the containers.
        ConnectedApplication.getInstance().createVinVerifyComponent().inject(this);
        // Asks for the soft keyboard to be shown when the screen opens. A successful verify later
        // switches this to resize mode.
        ViewUtils.setWindowMode(getActivity(), WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_vin_verify, container, false);
        ButterKnife.bind(this, view);
        // The dialogs are created with each view, before onResume first uses them.
        createLoadingDialogs();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These bindings go into destroySubscriptions and last until onDestroyView. The loading-state
        // bindings are renewed on every resume.
        bindInputs();
        setupVinIconTouch();
        observeErrorDialogs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading-state subjects replay their latest value, so resuming after a pause picks up
        // any state reached in the meantime.
        observeDialogs();
    }

    @Override
    public void onPause() {
        // Bindings are cleared before the dialogs receive onPause, so no state change reaches a
        // paused dialog.
        pauseSubscriptions.clear();
        loadingDialog.onPause();
        saveDialog.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // clear keeps the container usable should a new view be created for this fragment.
        destroySubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // unsubscribe, unlike clear, also makes the container unsubscribe anything added to it
        // later.
        destroySubscriptions.unsubscribe();
        // Stops the presenter's click binding and any verify or add request still in flight.
        presenter.dispose();
        // Pairs with createVinVerifyComponent in onAttach.
        ConnectedApplication.getInstance().releaseVinVerifyComponent();
        super.onDestroy();
    }

    private void bindInputs() {
        // Text changes feed the presenter's input subject, and distinctUntilChanged skips
        // identical text. The subject itself is the subscriber, so it would also receive
        // completion or an error from the text stream.
        destroySubscriptions.add(
                TextViewBindings.text(vinEditText).distinctUntilChanged().subscribe((Observer) presenter.vinInput()));

        // Each click goes into the presenter's relay, and the presenter then reads the latest
        // input.
        destroySubscriptions.add(ViewObservables.clicks(verifyVinButton).subscribe(presenter.verifyClicks()));

        // Routes emitted while no view is bound are lost, because the routes subject does not
        // replay.
        destroySubscriptions.add(presenter.routes().subscribe(new rx.functions.Action1<VehicleListRoute>() {
            @Override
            public void call(VehicleListRoute route) {
                onRoute(route);
            }

            public void onRoute(VehicleListRoute route) {
                handleRoute(route);
            }
        }));
    }

    private void createLoadingDialogs() {
        loadingDialog = LoadingDialog.newInstance(getString(StringResources.loading));
        saveDialog = LoadingDialog.newInstance(getString(StringResources.dialog_save_vin_message));
    }

    private void observeDialogs() {
        pauseSubscriptions.add(presenter.vinLoadingState().subscribe(new rx.functions.Action1<LoadingState>() {
            @Override
            public void call(LoadingState loadingState) {
                onLoadingState(loadingState);
            }

            public void onLoadingState(LoadingState loadingState) {
                // INIT_LOADING shows the progress dialog under the loading string as its tag, and
                // both completion states dismiss it.
                switch (loadingState) {
                    case INIT_LOADING:
                        loadingDialog.show(getActivity().getSupportFragmentManager(),
                                getString(StringResources.loading));
                        break;
                    case LOADING_COMPLETED:
                        loadingDialog.dismiss();
                        // Only a successful verify switches the window to resize mode. An error
                        // leaves the always-visible keyboard mode set in onAttach.
                        ViewUtils.setWindowMode(getActivity(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        break;
                    case LOADING_COMPLETED_WITH_ERROR:
                        loadingDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }));

        pauseSubscriptions.add(presenter.addLoadingState().subscribe(new rx.functions.Action1<LoadingState>() {
            @Override
            public void call(LoadingState loadingState) {
                onLoadingState(loadingState);
            }

            public void onLoadingState(LoadingState loadingState) {
                switch (loadingState) {
                    case INIT_LOADING:
                        // Save progress drives the second dialog. Success and error both just
                        // dismiss it; the error is then shown by the retry dialog.
                        saveDialog.show(getActivity().getSupportFragmentManager(),
                                getString(StringResources.dialog_save_vin_message));
                        break;
                    case LOADING_COMPLETED:
                        saveDialog.dismiss();
                        break;
                    case LOADING_COMPLETED_WITH_ERROR:
                        saveDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    private void observeErrorDialogs() {
        // Confirm and retry dialogs are bound for the whole life of the view, not only while
        // resumed, so a config emitted while paused is still shown.
        destroySubscriptions.add(presenter.confirmDialog().subscribe(new rx.functions.Action1<AlertDialogConfig>() {
            @Override
            public void call(AlertDialogConfig alertDialogConfig) {
                showAlertDialog(alertDialogConfig);
            }

            public void showAlertDialog(AlertDialogConfig config) {
                // Each emission builds a new dialog from the config, and its button callbacks lead
                // back into the presenter.
                AlertDialogFactory.create(getActivity(), config).show();
            }
        }));

        destroySubscriptions.add(presenter.retryDialog().subscribe(new rx.functions.Action1<AlertDialogConfig>() {
            @Override
            public void call(AlertDialogConfig alertDialogConfig) {
                showAlertDialog(alertDialogConfig);
            }

            public void showAlertDialog(AlertDialogConfig config) {
                AlertDialogFactory.create(getActivity(), config).show();
            }
        }));
    }

    private void handleRoute(VehicleListRoute route) {
        switch (route) {
            default:
                break;
        }
    }

    private void setupVinIconTouch() {
        vinEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumed = true;
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // drawable. For example, with a 400-pixel field and a 48-pixel drawable, a release
                // at x 360 opens help because 360 ≥ 352, while a release at x 100 is passed on.
                final Integer vinEditTextDrawableLeftRightBottomTopIndex = 2;
                // A release on the right compound drawable opens the VIN help
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= (vinEditText.getWidth() - vinEditText.getCompoundDrawables()[vinEditTextDrawableLeftRightBottomTopIndex]
                        .getBounds()
                        .width())) {
                    showVinHelp();
                } else {
                    consumed = false;
                }
                // Returning false for other touches lets the EditText handle them as usual, for
                // example by placing the cursor.
                return consumed;
            }
        });
    }

    private void showVinHelp() {
        // Shows the help image in a translucent, cancelable dialog built around a plain ImageView.
        ImageView vinHighlightImageView = new ImageView(getContext());
        vinHighlightImageView.setImageResource(ResourceDrawable.ic_driver_licence_highlight_vin);
        AlertDialogFactory.createWithView(getContext(), StyleResources.translucentAlertDialogStyle,
                vinHighlightImageView, null).setCancelable(true).show();
    }
}
