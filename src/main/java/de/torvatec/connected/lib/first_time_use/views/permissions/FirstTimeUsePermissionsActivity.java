/*
 * A first-time-use screen that asks for runtime permissions, driven by an injected
 * PermissionsFlowView presenter. Each tap on the continue button is fed to the presenter's
 * viewReady sink. The presenter emits the permission array to request, and the activity passes it
 * to the system under request code 1001. The system's answer arrives in
 * onRequestPermissionsResult, which reduces it to four booleans for completePermissions. The
 * presenter's permissionsGranted stream opens a non-cancelable info dialog whose OK button
 * triggers navigateToDrawer, and its navigation stream starts the drawer activity. Every
 * subscription lives in one CompositeSubscription, which is released in onDestroy together with
 * the first-time-use component.
 */
package de.torvatec.connected.lib.first_time_use.views.permissions;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.first_time_use.permissions.PermissionsFlowView;
import de.torvatec.connected.lib.routing.AccountDestination;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import rx.subscriptions.CompositeSubscription;

public class FirstTimeUsePermissionsActivity extends AuthenticatedActivity
{

    PermissionsFlowView presenter;

    CompositeSubscription subscriptions;

    private Button continueButton;


    /**
     * NEW_TASK together with CLEAR_TASK starts this screen as the root of a fresh task and removes
     * any activities already in that task.
     */
    public static Intent createIntent(final Context context)
    {
        Intent intent = new Intent(context, FirstTimeUsePermissionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must come before subscribeToPresenter, because presenter and subscriptions
        // stay null until the component fills them.
        ConnectedApplication.getInstance().createFirstTimeUseComponent().inject(this);
        setContentView(AppResources.LayoutIds.activity_first_time_use_permissions);
        bindViews();
        subscribeToPresenter();
    }

    @Override
    protected void onDestroy()
    {
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseFirstTimeUseComponent();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String permissions[], @NonNull int[] grantResults)
    {
        // Must match the request code used in askPermissions; results for any other code are
        // ignored.
        if(requestCode == 1001)
        {
            // Every flag starts false, so a permission that is absent from the result arrays
            // counts as denied. Example: permissions [READ_CALENDAR, GET_ACCOUNTS] with
            // grantResults [GRANTED, DENIED] gives completePermissions(false, true, false, false).
            boolean fineLocationPermission = false;
            boolean readCalendarPermission = false;
            boolean accountsPermission = false;
            boolean externalStoragePermission = false;
            for (int i = 0; i < permissions.length; i++)
            {
                switch (permissions[i])
                {
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        fineLocationPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    case Manifest.permission.READ_CALENDAR:
                        readCalendarPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    case Manifest.permission.GET_ACCOUNTS:
                        accountsPermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        externalStoragePermission = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    // Permissions outside these four are skipped and do not affect the report.
                    default:
                        break;
                }
            }
            presenter.completePermissions(fineLocationPermission, readCalendarPermission, accountsPermission, externalStoragePermission);
        }
    }

    private void bindViews()
    {
        continueButton = (Button) findViewById(AppResources.IdRes.continue_button);
    }


    /**
     * Runs after bindViews, because the click stream needs continueButton. Each subscription is
     * added to the shared CompositeSubscription so onDestroy can cancel them all together.
     */
    private void subscribeToPresenter()
    {
        subscriptions.add(ViewObservables
                .clicks(continueButton)
                .subscribe(presenter.viewReady()));

        subscriptions.add(presenter.requestedPermissions().subscribe(new rx.functions.Action1<String[]>()
        {
            @Override
            public void call(String[] permissions)
            {
                FirstTimeUsePermissionsActivity.this.askPermissions(permissions);
            }
        }));

        subscriptions.add(presenter.permissionsGranted().subscribe(new rx.functions.Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                FirstTimeUsePermissionsActivity.this.showPermissionInfoDialog();
            }
        }));

        subscriptions.add(presenter.navigation().subscribe(new rx.functions.Action1<AccountDestination>()
        {
            @Override
            public void call(AccountDestination screen)
            {
                FirstTimeUsePermissionsActivity.this.onScreenChosen(screen);
            }
        }));
    }


    /**
     * Only NAVIGATION_DRAWER_SCREEN starts an activity; any other destination does nothing here.
     */
    private void onScreenChosen(AccountDestination screen)
    {
        switch (screen)
        {
            case NAVIGATION_DRAWER_SCREEN:
                startActivity(NavigationDrawerActivity.createVehicleIntent(this));
                break;
            default:
                break;
        }
    }


    /**
     * The result of this request comes back through onRequestPermissionsResult, matched by code
     * 1001.
     */
    private void askPermissions(String permissions[])
    {
        ActivityCompat.requestPermissions(this, permissions, 1001);
    }


    /**
     * With setCancelable(false), the OK button is the only way to close the dialog. It dismisses
     * the dialog and then asks the presenter to move on to the drawer.
     */
    private void showPermissionInfoDialog()
    {
        new AlertDialog.Builder(FirstTimeUsePermissionsActivity.this)
                .setMessage(
                        AppResources.StringResources.first_time_use_permissions_info_dialog_message)
                .setPositiveButton(AppResources.StringResources.ok,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which)
                            {
                                dialog.dismiss();
                                presenter.navigateToDrawer();
                            }
                        }
                        )
                .setCancelable(false)
                .show();
    }
}
