/*
 * Hosts a terms-acceptance step of onboarding and turns the view model's destination events into
 * activity launches. It starts as a fresh task, so earlier activities are cleared. When the
 * fragment reports acceptance through onTermsAccepted, the activity calls navigateToCreatePin on
 * the view model. Destinations then arrive on getScreenEvents and are mapped in navigate. PIN
 * setup is started for a result, and only a RESULT_OK reply calls navigateAfterSetup.
 */
package de.torvatec.connected.lib.eula.views.connected_drive_terms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.eula.viewmodel.steps.NavigationContract;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.routing.OnboardingDestination;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ConnectedDriveTermsActivity extends BaseActivity implements OnConnectedDriveTermsAcceptedListener
{
  /**
   * Identifies the PIN-setup reply in onActivityResult. Any other request code is ignored there.
   */
  private static final int REQUEST_PIN_SETUP = 1024;

  NavigationContract presenter;
  CompositeSubscription subscriptions;

  public static Intent createIntent(Context context)
  {
    Intent intent = new Intent(context, ConnectedDriveTermsActivity.class);
    // NEW_TASK together with CLEAR_TASK discards the existing task, so pressing back from here
    // cannot return to earlier screens.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(AppResources.LayoutIds.activity_connected_drive_terms);
    // Injection follows setContentView and comes before observeNavigation, which needs presenter
    // and subscriptions.
    ConnectedApplication.getInstance().createConnectedDriveTermsActivityComponent().inject(this);
    observeNavigation();
  }

  @Override
  protected void onDestroy()
  {
    subscriptions.unsubscribe();
    ConnectedApplication.getInstance().releaseConnectedDriveTermsActivityComponent();
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode)
    {
      case REQUEST_PIN_SETUP:
        // A cancelled or failed PIN setup triggers no navigation, and the user stays on this
        // screen.
        if (RESULT_OK == resultCode)
        {
          presenter.navigateAfterSetup();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onTermsAccepted()
  {
    // Navigation does not start here. It happens only when getScreenEvents emits a destination.
    presenter.navigateToCreatePin();
  }

  private void observeNavigation()
  {
    subscriptions.add(presenter.getScreenEvents()
        .subscribe(new Action1<OnboardingDestination>()
        {
          @Override
          public void call(OnboardingDestination destination)
          {
            navigate(destination);
          }
        }));
  }

  private void navigate(OnboardingDestination destination)
  {
    // Only CREATE_PIN_SCREEN waits for a result. The other two destinations start plain activities
    // without finishing this one, and any other destination is ignored.
    switch (destination)
    {
      case CREATE_PIN_SCREEN:
        startActivityForResult(ManagePinActivity
            .createIntent(this, PinAction.ENABLE_PINLOCK), REQUEST_PIN_SETUP);
        break;
      case NAVIGATION_DRAWER_SCREEN:
        startActivity(NavigationDrawerActivity.createVehicleIntent(this));
        break;
      case PERMISSIONS_SCREEN:
        startActivity(FirstTimeUsePermissionsActivity.createIntent(this));
        break;
      default:
        break;
    }
  }
}
