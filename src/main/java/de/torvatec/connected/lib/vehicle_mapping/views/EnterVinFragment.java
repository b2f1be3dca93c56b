/*
 * Lets the user type the VIN into a code input and ask for it to be verified. onAttach injects the
 * presenter and a CompositeSubscription. onViewCreated ties the verify button's enabled state and
 * clicks to the presenter. onResume subscribes to loading state and navigation, and onPause drops
 * both. Typed codes and the done or enter key go into the presenter's subjects, and each
 * navigation event goes to the host listener, which swaps in the next screen.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.widgets.code_input.CodeInputView;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VinEntryViewModelContract;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class EnterVinFragment extends VehicleMappingFragment {

    /**
     * Tag under which the loading dialog is shown in the activity's fragment manager.
     */
    private static final String LOADING_DIALOG_TAG = "EnterVin";

    @Inject
    VinEntryViewModelContract presenter;

    @Inject
    CompositeSubscription eventBus;

    private Button verifyVinButton;

    private CodeInputView codeInputView;

    private LoadingDialog loadingDialog;

    /**
     * The loading and route subscriptions are kept apart from eventBus because they are opened in
     * onResume and closed in onPause.
     */
    private Subscription loadingSubscription;

    private Subscription routeSubscription;

    public static EnterVinFragment newInstance() {
        return new EnterVinFragment();
    }

    //region LifeCycle

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before any step that uses presenter or eventBus. It reads the
        // application's vehicle-mapping component, which VehicleMappingActivity creates in
        // onCreate and releases in onDestroy.
        ConnectedApplication.getInstance().getVehicleMappingComponent().inject(this);

        ViewUtils.setScreenOrientation(getActivity(), 5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(LayoutIds.fragment_enter_vin, container, false);

        bindViews(fragmentLayout);

        return fragmentLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow bindViews in onCreateView, since it subscribes against verifyVinButton.
        bindViewModel();
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        subscribeToLoading();
        subscribeToRoutes();
    }

    @Override
    public void onPause() {
        // The null checks cover a pause that comes before any subscription was made.
        if (routeSubscription != null && !routeSubscription.isUnsubscribed())
            routeSubscription.unsubscribe();
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed())
            loadingSubscription.unsubscribe();
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes the view bindings but leaves the container usable, so a recreated
        // view can add new ones.
        eventBus.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // The presenter is disposed only on detach, so it survives when the view is recreated.
        presenter.dispose();
        super.onDetach();
    }
    //endregion

    //region Private

    private void bindViews(View layout) {
        codeInputView = (CodeInputView) layout.findViewById(IdRes.last_seven_of_vin_number_view);
        verifyVinButton = (Button) layout.findViewById(IdRes.verify_vin_button);
        loadingDialog = LoadingDialog.newInstance(getString(StringResources.enter_vin_verifying_loading));
    }

    private void bindViewModel() {
        // The validity stream sets whether the verify button is enabled, and the button's clicks
        // feed the presenter's verify-click subject.
        eventBus.add(presenter.isVinValid().subscribe(ViewObservables.enabled(verifyVinButton)));
        eventBus.add(ViewObservables.clicks(verifyVinButton).subscribe(presenter.getVerifyClicks()));
    }

    private void subscribeToLoading() {
        loadingSubscription = presenter.getLoadingState().subscribe(new Action1() {

            @Override
            public void call(Object loadingState) {
                handleLoadingState((LoadingState) loadingState);
            }

            public void handleLoadingState(LoadingState loadingState) {
                // Maps each loading state to a dialog action; any state not listed leaves the
                // dialog as it is.
                switch (loadingState) {
                    case INIT_LOADING:
                        loadingDialog.show(getActivity().getSupportFragmentManager(), LOADING_DIALOG_TAG);
                        break;
                    case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                        loadingDialog.showConfirmationMessage("");
                        break;
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        loadingDialog.showErrorMessage(presenter.getErrorMessage());
                        break;
                    case LOADING_COMPLETED:
                        loadingDialog.dismiss();
                        ViewUtils.setScreenOrientation(getActivity(), 16);
                        break;
                }
            }
        });
    }

    private void subscribeToRoutes() {
        routeSubscription = presenter.getNavigation().subscribe(new Action1() {

            @Override
            public void call(Object route) {
                handleRoute((VehicleMappingDestination) route);
            }

            public void handleRoute(VehicleMappingDestination route) {
                // The fragment does not switch screens itself; it hands the route to the host via
                // getListener.
                getListener().onNextVehicleMapping(route);
            }
        });
    }

    private void setupListeners() {
        codeInputView.setOnCodeInputChangeListener(new CodeInputView.OnCodeInputChangeListener() {
            @Override
            public void onCodeChanged(String newCode) {
                // Each change pushes the full current code, not the change alone, into the
                // presenter's VIN input.
                presenter.getVin().onNext(newCode);
            }
        });

        codeInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Reacts to a hardware enter key or to the IME done action; keyEvent is null for
                // soft-keyboard actions, hence the null check.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE) {

                    // Matches the button: a verify click is sent only while the current validity
                    // value is true, so an invalid VIN does nothing here.
                    if (presenter.isVinValid().getValue()) {
                        presenter.getVerifyClicks().onNext(null);
                    }
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }
    //endregion

}
