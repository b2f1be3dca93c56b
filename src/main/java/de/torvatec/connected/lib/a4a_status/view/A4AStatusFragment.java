/*
 * Shows the A4A vehicle's status: a progress bar until a status arrives, then mileage, average
 * speed and average consumption, plus a button that opens the vehicle finder. onCreateView
 * inflates the layout, has the application's status view component inject the view model and a
 * CompositeSubscription, and binds the views through ButterKnife. Between onStart and onStop the
 * fragment subscribes to the view model's streams and keeps the view model initialised. Each
 * stream writes into a bound view or, for navigation, starts an activity. Taps on the locate
 * button only go to the view model.
 */
package de.torvatec.connected.lib.a4a_status.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a_status.provider.IA4AStatusProvider;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.a4a_status_field.A4AMileageField;
import de.torvatec.connected.lib.common.widgets.a4a_status_field.A4AStatusField;
import de.torvatec.connected.lib.routing.A4aVehicleFinderDestination;
import de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment providing general information about the A4A vehicle.
 */
public class A4AStatusFragment extends Fragment {

    /**
     * Takes no arguments, because the fragment gets everything it shows from the injected view
     * model.
     */
    public static A4AStatusFragment newInstance() {
        return new A4AStatusFragment();
    }

    /**
     * Set by injection in onCreateView, so it is null until the view is first created; onStart,
     * onStop and the click handler all dereference it.
     */
    IA4AStatusProvider viewModel;

    /**
     * Also injected. onStop clears it so the next onStart can fill it again, while onDestroy
     * unsubscribes it for good.
     */
    CompositeSubscription subscriptions;

    /**
     * Holds the ButterKnife bindings made in onCreateView. It is nulled in onDestroyView so those
     * bindings are released only once.
     */
    private Unbinder unbinder;

    @BindView(AppResources.IdRes.status_loading_progress_bar)
    ProgressBar statusLoadingProgressBar;

    @BindView(AppResources.IdRes.a4a_status_layout)
    LinearLayout statusLayout;

    @BindView(AppResources.IdRes.current_mileage_field)
    A4AMileageField currentMileageField;

    @BindView(AppResources.IdRes.average_speed_field)
    A4AStatusField averageSpeedField;

    @BindView(AppResources.IdRes.average_consumption_field)
    A4AStatusField averageConsumptionField;

    @BindView(AppResources.IdRes.locate_vehicle_button)
    Button locateVehicleButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(AppResources.LayoutIds.fragment_a4a_status, container, false);
        // Injection must happen here, before onStart, because subscribeToViewModel and init both
        // use the injected view model and subscriptions.
        ConnectedApplication.getInstance().createA4AStatusViewComponent().inject(this);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing first lets these handlers receive anything the view model emits from within
        // init.
        subscribeToViewModel();
        viewModel.init();
    }

    @Override
    public void onStop() {
        // Clearing before deinit stops view updates first. Because onStop runs before
        // onDestroyView, no handler writes to a view field after the unbinder has nulled it.
        subscriptions.clear();
        viewModel.deinit();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The null check keeps a second call away from unbind, which throws once its bindings are
        // cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        // Counterpart of createA4AStatusViewComponent in onCreateView. The component is released
        // only when the fragment is destroyed, not when its view is.
        ConnectedApplication.getInstance().releaseA4AStatusViewComponent();
        super.onDestroy();
    }

    @OnClick(AppResources.IdRes.locate_vehicle_button)
    public void onClickLocateVehicleButton() {
        viewModel.openVehicleFinder();
    }

    /**
     * Every subscription goes into the shared CompositeSubscription so that onStop can drop them
     * all at once.
     */
    private void subscribeToViewModel() {
        subscriptions.add(viewModel.observeStatusReceived().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                handleStatusReceived(aBoolean);
            }

            public void handleStatusReceived(Boolean statusReceived) {
                updateLoadingState(statusReceived);
            }
        }));

        subscriptions.add(viewModel.observeOdometer().subscribe(new Action1<Pair<String, String>>() {
            @Override
            public void call(Pair<String, String> stringStringPair) {
                handleMileage(stringStringPair);
            }

            public void handleMileage(Pair<String, String> mileage) {
                // Each value and unit arrives as a pair: the left side is the displayed value and
                // the right side is its unit text.
                currentMileageField.setMileageValue(mileage.getLeft());
                currentMileageField.setMileageUnits(mileage.getRight());
            }
        }));

        subscriptions.add(viewModel.observeAverageSpeed().subscribe(new Action1<Pair<String, String>>() {
            @Override
            public void call(Pair<String, String> stringStringPair) {
                handleAverageSpeed(stringStringPair);
            }

            public void handleAverageSpeed(Pair<String, String> averageSpeed) {
                averageSpeedField.setFieldValue(averageSpeed.getLeft());
                averageSpeedField.setFieldUnits(averageSpeed.getRight());
            }
        }));

        subscriptions.add(viewModel.observeAverageConsumption().subscribe(new Action1<Pair<String, String>>() {
            @Override
            public void call(Pair<String, String> s) {
                handleAverageConsumption(s);
            }

            public void handleAverageConsumption(Pair<String, String> averageConsumption) {
                averageConsumptionField.setFieldValue(averageConsumption.getLeft());
                averageConsumptionField.setFieldUnits(averageConsumption.getRight());
            }
        }));

        // The locate button's visibility follows the availability stream through
        // ViewObservables.visibility, which is given View.GONE as its visibility argument.
        subscriptions.add(viewModel.observeVehicleFinderAvailable().subscribe(ViewObservables.visibility(locateVehicleButton, View.GONE)));

        subscriptions.add(viewModel.observeNavigationScreen().subscribe(new Action1<A4aVehicleFinderDestination>() {
            @Override
            public void call(A4aVehicleFinderDestination a4aVehicleFinderDestination) {
                handleNavigation(a4aVehicleFinderDestination);
            }

            public void handleNavigation(A4aVehicleFinderDestination destination) {
                navigateTo(destination);
            }
        }));
    }

    /**
     * true (status received) hides the progress bar and shows the status layout; false does the
     * reverse, so exactly one of the two is visible.
     */
    private void updateLoadingState(boolean statusReceived) {
        if (statusReceived) {
            statusLoadingProgressBar.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusLoadingProgressBar.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        }
        statusLoadingProgressBar.invalidate();
    }

    private void navigateTo(A4aVehicleFinderDestination a4aVehicleFinderDestination) {
        // Only A4A_VEHICLE_FINDER_SCREEN leads anywhere; any other destination is ignored.
        switch (a4aVehicleFinderDestination) {
            case A4A_VEHICLE_FINDER_SCREEN:
                startActivity(A4AVehicleFinderActivity.createIntent(getContext()));
                break;
            default:
                break;
        }
    }
}
