/*
 * Screen listing vehicles as horizontally snapping cards, with refresh and add-vehicle buttons.
 * onCreate injects the presenter and the subscription container, binds views, builds the list and
 * subscribes to the presenter's navigation events and vehicle list. Each vehicle emission ends the
 * loading state and tells the adapter its data changed. The adapter's read-only flag doubles as
 * the loading state: showLoading sets it and swaps the refresh button for a progress bar, and
 * hideLoading reverses both. init runs on every resume; deinit runs once in onDestroy, together
 * with the release of the injection component.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources.BooleanResources;
import de.torvatec.connected.lib.AppResources.IntegerResources;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.ViewAnimations;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarBuilder;
import de.torvatec.connected.lib.routing.VinEntryDestination;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle_list.adapters.VehicleListAdapter;
import de.torvatec.connected.lib.vehicle_list.adapters.VehicleListItemListener;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListPresenter;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class VehicleListActivity extends AuthenticatedActivity implements VehicleListItemListener {
    private static final Logger logger = LoggerFactory.getLogger("console");
    @BindView(2131492979)
    ImageButton addVehicleButton;
    /**
     * Injected in onCreate; the list adapter receives the same instance in setupVehicleList.
     */
    VehicleListPresenter viewModel;
    @BindView(2131493148)
    ImageButton refreshButton;
    @BindView(2131493429)
    ProgressBar refreshProgressBar;
    @BindView(2131493448)
    Toolbar toolbar;
    @BindView(2131493621)
    EmptyStateView vehicleListEmptyStateView;
    @BindView(2131493616)
    EmptyStateRecyclerView vehicleListRecyclerView;
    /**
     * Holds the navigation and vehicle subscriptions; all of them are cancelled in onDestroy.
     */
    CompositeSubscription subscriptions;
    /**
     * Kept apart from the composite so refresh can tell when the vehicle stream has ended and
     * needs a new subscription.
     */
    private Subscription vehiclesSubscription;

    public static Intent createIntent(Context context) {
        return new Intent(context, VehicleListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_vehicle_list);
        // Injection fills viewModel and subscriptions, so it must come before setupVehicleList and
        // subscribeToViewModel.
        ConnectedApplication.getInstance().createVehicleListComponent().inject(this);
        // ButterKnife needs the content view set above to find the bound views.
        ButterKnife.bind(this);
        setupToolbar();
        // The list and its adapter must exist before subscribing, because the vehicle callback and
        // the loading helpers read the adapter.
        setupVehicleList();
        subscribeToViewModel();
    }

    @Override
    protected void onDestroy() {
        ConnectedApplication.getInstance().releaseVehicleListComponent();
        // After this no presenter emission reaches the activity's views.
        this.subscriptions.unsubscribe();
        this.viewModel.deinit();
        super.onDestroy();
    }

    @OnClick
    public void refresh() {
        // Loading is entered before asking the presenter, so a vehicle emission delivered
        // synchronously during refresh() still ends it instead of being undone afterwards.
        showLoading();
        this.viewModel.refresh();
        // In RxJava 1 a subscriber is unsubscribed once its stream completes or errors, for
        // example after a failed load; the dead subscription is dropped from the composite and a
        // new one is made so that later results arrive.
        if (this.vehiclesSubscription.isUnsubscribed()) {
            this.subscriptions.remove(this.vehiclesSubscription);
            subscribeToVehicles();
        }
    }

    @OnClick
    public void addVehicle() {
        // Only signals the presenter's VIN state; what follows is decided by the presenter.
        this.viewModel.getVinState().call(Singleton.INSTANCE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled; any other item returns false without calling
        // super.
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        finish();
        ViewAnimations.backTransition(this);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The presenter is told before super finishes the activity.
        this.viewModel.onBackPressed();
        super.onBackPressed();
        ViewAnimations.backTransition(this);
    }

    public void setupToolbar() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            // The title is hidden and the up arrow is shown; onOptionsItemSelected handles that
            // arrow as android.R.id.home.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void subscribeToViewModel() {
        // Navigation errors are only logged; in RxJava 1 an error ends the stream, so no further
        // navigation events arrive after one.
        this.subscriptions.add(this.viewModel.getNavigationEvents().subscribe(new Action1<VinEntryDestination>() {
            @Override
            public void call(VinEntryDestination destination) {
                routeTo(destination);
            }

            public void routeTo(VinEntryDestination destination) {
                VehicleListActivity.this.navigate(destination);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logRouteError(throwable);
            }

            public void logRouteError(Throwable throwable) {
                VehicleListActivity.logger.warn("Unable to go vehicle list route", throwable);
            }
        }));
        subscribeToVehicles();
    }

    private void subscribeToVehicles() {
        // The error action also ends the loading state, so a failed load does not leave the
        // progress bar showing.
        this.vehiclesSubscription = this.viewModel.getVehiclesSubject().subscribe(new Action1<List<Vehicle>>() {
            @Override
            public void call(List<Vehicle> vehicles) {
                updateVehicleList(vehicles);
            }

            // The emitted list is not used; the adapter, built with the same presenter, is only
            // told that its data changed.
            public void updateVehicleList(List<Vehicle> vehicles) {
                VehicleListActivity.this.hideLoading();
                VehicleListActivity.this.vehicleListRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoadingOnError(throwable);
            }

            public void hideLoadingOnError(Throwable throwable) {
                VehicleListActivity.this.hideLoading();
            }
        });
        // Also added to the composite so that onDestroy cancels it.
        this.subscriptions.add(this.vehiclesSubscription);
    }

    private void showLoading() {
        // Buttons change only on the switch into loading; a call while the adapter is already
        // read-only just sets the flag again. The add button is dimmed to 50 % and disabled only
        // where vehicle mapping is available.
        if (!((VehicleListAdapter) this.vehicleListRecyclerView.getAdapter()).isReadOnly()) {
            this.refreshButton.setVisibility(View.INVISIBLE);
            this.refreshProgressBar.setVisibility(View.VISIBLE);
            if (getResources().getBoolean(BooleanResources.VEHICLE_MAPPING_AVAILABLE)) {
                this.addVehicleButton.setAlpha(0.5f);
                this.addVehicleButton.setEnabled(false);
            }
        }
        ((VehicleListAdapter) this.vehicleListRecyclerView.getAdapter()).setReadOnly(true);
    }

    private void hideLoading() {
        // Mirror of showLoading: buttons are restored only when leaving the loading state, so
        // repeated emissions do not toggle them again.
        if (((VehicleListAdapter) this.vehicleListRecyclerView.getAdapter()).isReadOnly()) {
            this.refreshButton.setVisibility(View.VISIBLE);
            this.refreshProgressBar.setVisibility(View.INVISIBLE);
            if (getResources().getBoolean(BooleanResources.VEHICLE_MAPPING_AVAILABLE)) {
                this.addVehicleButton.setAlpha(1.0f);
                this.addVehicleButton.setEnabled(true);
            }
        }
        ((VehicleListAdapter) this.vehicleListRecyclerView.getAdapter()).setReadOnly(false);
    }

    private void navigate(VinEntryDestination destination) {
        // Any other destination throws; this runs inside the navigation subscriber's success
        // action, so RxJava 1 passes the exception to the error action, which logs it.
        switch (destination) {
            case ENTER_VIN_SCREEN:
                startActivity(VehicleMappingActivity.createIntent(this));
                return;
            case CLOSE_SCREEN:
                finish();
                return;
            default:
                throw new IllegalArgumentException("Invalid route");
        }
    }

    /**
     * The snap helper settles the nearest card in place. View type 50 gets a pool size of 0, so
     * its views are never recycled.
     */
    private void setupVehicleList() {
        // Skips all list setup if the recycler view was not bound.
        if (this.vehicleListRecyclerView != null) {
            VehicleListAdapter vehicleListAdapter = new VehicleListAdapter(this.viewModel);
            // The activity receives vehicle clicks and disabled-selection clicks through the
            // adapter's listener.
            vehicleListAdapter.setListener(this);
            new LinearSnapHelper().attachToRecyclerView(this.vehicleListRecyclerView);
            this.vehicleListRecyclerView.setAdapter(vehicleListAdapter);
            // Horizontal and not reversed; the snap helper attached above settles the list on one
            // card.
            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            this.vehicleListRecyclerView.setLayoutManager(llm);
            this.vehicleListRecyclerView.setEmptyStateView(this.vehicleListEmptyStateView);
            this.vehicleListRecyclerView.setItemAnimator(new DefaultItemAnimator());
            this.vehicleListRecyclerView.getRecycledViewPool().setMaxRecycledViews(50, 0);
        }
    }

    @Override
    public void onVehicleClick(@NonNull Vehicle vehicle, int position) {
        // Selection is left to the presenter; here the activity only plays the back transition.
        this.viewModel.selectVehicle(vehicle);
        ViewAnimations.backTransition(this);
    }

    @Override
    public void onSelectionDisabledClick() {
        // Called through the item listener interface; the message asks the user to wait until the
        // list has been refreshed.
        SnackbarBuilder builder = new SnackbarBuilder(this.vehicleListRecyclerView, getString(StringResources.vehicle_list_please_wait_until_list_is_refreshed));
        builder.setDuration(Snackbar.LENGTH_SHORT);
        builder.getSnackbar().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume while deinit runs only in onDestroy, so init may run several
        // times per deinit.
        this.viewModel.init();
        showActionButtonsDelayed();
    }

    private void showActionButtonsDelayed() {
        // Runs on the main looper after FAB_SHOW_DELAY milliseconds, and each resume posts another
        // one. It shows the refresh button and hides the progress bar whatever the loading state
        // is at that moment.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                VehicleListActivity.this.refreshButton.setVisibility(View.VISIBLE);
                VehicleListActivity.this.refreshProgressBar.setVisibility(View.INVISIBLE);
                if (VehicleListActivity.this.getResources().getBoolean(BooleanResources.VEHICLE_MAPPING_AVAILABLE)) {
                    // The add button is made visible only where vehicle mapping is available;
                    // otherwise its visibility stays as the layout set it.
                    VehicleListActivity.this.addVehicleButton.setVisibility(View.VISIBLE);
                }
            }
        }, getResources().getInteger(IntegerResources.FAB_SHOW_DELAY));
    }
}
