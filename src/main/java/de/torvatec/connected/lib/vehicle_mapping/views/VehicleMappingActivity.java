/*
 * Hosts the vehicle-mapping flow in one container, swapping in one fragment at a time. onCreate
 * builds the vehicle-mapping component, injects the tracker, bus and router, starts observing the
 * router's routes and opens the VIN screen; onDestroy releases the component. Routes come from the
 * router or from child fragments through onNextVehicleMapping, and showRoute turns each into a
 * fragment and sometimes an analytics event. Back and home open a confirm dialog before finishing,
 * and key-up events reach fragments through a subject.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MenuItem;

import javax.inject.Inject;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsFragment;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.OnConnectedDriveTermsAcceptedListener;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.presenter.NavigationSource;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class VehicleMappingActivity extends AuthenticatedActivity
        implements OnConnectedDriveTermsAcceptedListener,
                   VehicleMappingFragment.OnKeyUpEventsProvider,
                   VehicleMappingFragment.OnNextVehicleMappingFragmentListener{


    @Inject
    AnalyticsTracker tracker;

    @Inject
    CompositeSubscription bus;

    @Inject
    NavigationSource router;

    /**
     * Each key-up event is emitted here; only subscribers present at that moment receive it,
     * because a PublishSubject does not replay.
     */
    private rx.subjects.PublishSubject<KeyEvent> keyEventSubject = rx.subjects.PublishSubject.create();

    public static Intent createIntent(Context context) {
        return new Intent(context, VehicleMappingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before observeRoutes and showRoute, which use router and tracker.
        // The component lives from here until onDestroy.
        ConnectedApplication.getInstance().createVehicleMappingComponent().inject(this);
        setContentView(LayoutIds.activity_vehicle_mapping);

        observeRoutes();

        // Runs on every onCreate, including recreation, so the flow always restarts at VIN entry.
        showRoute(VehicleMappingDestination.ENTER_VIN_FRAGMENT);
    }

    @Override
    protected void onDestroy() {
        ConnectedApplication.getInstance().releaseVehicleMappingComponent();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        keyEventSubject.onNext(event);
        // The event still goes to the default handling; the subject only observes it.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isItemSelected;

        switch (item.getItemId()) {
            // The toolbar home action asks for confirmation, as back does; other items go to the
            // default handler.
            case android.R.id.home:
                createExitDialog().show();
                isItemSelected = true;
                break;
            default:
                isItemSelected = super.onOptionsItemSelected(item);
                break;
        }

        return isItemSelected;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back leaves only through the dialog's OK button.
        createExitDialog().show();
    }

    @Override
    public rx.subjects.PublishSubject<KeyEvent> showSafetyDialog() {
        return keyEventSubject;
    }

    @Override
    public void onNextVehicleMapping(VehicleMappingDestination nextState) {
        showRoute(nextState);
    }

    @Override
    public void onTermsAccepted() {
        // Accepting the terms resets the router instead of naming a next screen; any route that
        // follows comes in through observeRoutes.
        router.reset();
    }

    //region Navigation
    private void observeRoutes() {
        router.getNavigation().subscribe(new Action1() {
            @Override
            public void call(Object route) {
                handleRoute((VehicleMappingDestination) route);
            }

            public void handleRoute(VehicleMappingDestination route) {
                showRoute(route);
            }
        });
    }

    private void showRoute(VehicleMappingDestination route) {
        // Each route replaces the container's fragment. The VIN, profile and confirm-code screens
        // also log a display event; the terms and map-vehicle screens do not. For example,
        // MAP_VEHICLE_FRAGMENT_LOADING_STATE opens MapVehicleFragment.newInstance(true). A null
        // route throws NullPointerException in the switch, and an unlisted value throws
        // IllegalArgumentException.
        switch (route) {
            case ENTER_VIN_FRAGMENT:
                replaceFragment(EnterVinFragment.newInstance());
                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_FRAGMENT_DISPLAYED);
                break;
            case COMPLETE_PROFILE_FRAGMENT:
                replaceFragment(CompleteProfileFragment.newInstance());
                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_COMPLETE_PROFILE_SCREEN_DISPLAYED);
                break;
            case CONNECTED_DRIVE_TERMS_FRAGMENT:
                replaceFragment(ConnectedDriveTermsFragment.newInstance());
                break;
            case CONFIRM_CODE_FRAGMENT:
                replaceFragment(ConfirmCodeFragment.newInstance());
                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_SCREEN_DISPLAYED);
                break;
            case MAP_VEHICLE_FRAGMENT:
                replaceFragment(MapVehicleFragment.newInstance());
                break;

            case MAP_VEHICLE_FRAGMENT_LOADING_STATE:
                replaceFragment(MapVehicleFragment.newInstance(true));
                break;

            default:
                throw new IllegalArgumentException("invalid route");
        }
    }



    private void replaceFragment(Fragment fragment) {
        // replace removes the screen already in the container; commit only schedules the
        // transaction, it does not run it at once.
        getSupportFragmentManager().beginTransaction().replace(IdRes.vehicle_mapping_fragment_container, fragment).commit();
    }
    //endregion

    private AlertDialog createExitDialog() {
        // A new dialog is built for each request. It cannot be cancelled, so the user must pick
        // OK, which logs the exit and finishes the activity, or Cancel.
        return new AlertDialog.Builder(this)
                .setTitle(AppResources.StringResources.vehicle_mapping_exit_dialog_title)
                .setMessage(AppResources.StringResources.vehicle_mapping_exit_dialog_message)
                .setPositiveButton(AppResources.StringResources.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tracker.track(AnalyticsEvent.EXIT_VEHICLE_MAPPING);
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(StringResources.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).create();
    }

}
